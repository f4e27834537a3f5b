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
     * Read once at construction. Throws unless the current state is PayWithoutBnpl, so build this
     * only for that screen.
     */
    private val payWithoutBnplOutcome =
        when (val outcome = sPayStorage.state.state) {
            is PayFlowState.PayWithoutBnpl -> outcome
            else -> error("Wrong Outcome state: ${sPayStorage.state}")
        }.continuePaymentClickAction
}
