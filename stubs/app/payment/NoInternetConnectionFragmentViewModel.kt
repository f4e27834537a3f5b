// Stand-in for the SberPay SDK's app.payment.NoInternetConnectionFragmentViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

/**
 * View model of the no-internet screen (NoInternetFragment): "try again" reruns the request that
 * failed for want of a connection (the caller of the current NoInternetConnectionError state);
 * "cancel" closes the flow.
 */
internal class NoInternetConnectionFragmentViewModel(
    sdkStore: SdkStore,
    actionDispatcher: ActionDispatcher,
    private val screenContract: ScreenContract,
    sdkConfig: SdkConfig
) : BaseViewModel(sdkConfig, sdkStore, actionDispatcher) {

    val suspendAction: SuspendAction?
        get() = (screenContract.getState().getState() as? PayFlowState.NoInternetConnectionError)
            ?.caller?.let(::SuspendAction)

    suspend fun handleTryAgainClick() = HandleTryAgainClickContinuation(this).run()

    fun cancel() = reducer.dispatch(PaymentEvent.CloseFlowEvent.instance)
}
