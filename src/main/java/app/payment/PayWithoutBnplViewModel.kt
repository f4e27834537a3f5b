/*
 * Backs the screen for paying without BNPL. It reads the current flow state once, exposes that
 * state's continue-payment click action, and forwards button metrics to sendAction.
 */
package app.payment

internal class PayWithoutBnplViewModel(
    metricUtil: Navigator,
    sPayDataContract: SdkStore,
    private val sPayStorage: ScreenContract,
    private val sPaySdkReducer: ActionDispatcher
) : SdkReducerViewModel(
    metricUtil, sPayDataContract, sPaySdkReducer
) {
    /**
     * This is evaluated when the view model is built; any state other than PayWithoutBnpl throws
     * IllegalStateException naming the whole state.
     */
    val payWithoutBnplOutcome =
        when (val outcome = sPayStorage.state.state) {
            is PayFlowState.PayWithoutBnpl -> outcome
            else -> error("Wrong Outcome state: ${sPayStorage.state}")
        }.continuePaymentClickAction

    /** A metric of this screen's buttons. */
    fun sendEvent(label: Labeled, screen: Screen, channel: MetricChannel) = sendAction(label, screen, channel)
}
