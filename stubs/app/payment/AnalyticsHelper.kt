// Stand-in for the SberPay SDK's app.payment.AnalyticsHelper (not served): the SDK's copied internals need it to compile.
package app.payment

/** Sends a screen's metric action through its view model (BaseViewModel.sendAction). */
object AnalyticsHelper {
    @JvmStatic
    fun sendAction(viewModel: BaseViewModel, event: Labeled, view: Screen, status: MetricChannel) =
        viewModel.sendAction(event, view, status)
}

/** The BNPL screen's events go to the flow's reducer. */
val BnplOrderViewModel.eventHandler: BnplEventHandler get() = BnplEventHandler(actionDispatcher)

class BnplEventHandler(private val dispatcher: ActionDispatcher) {
    fun handleEvent(event: PaymentEvent) = dispatcher.dispatch(event)
}
