// Stand-in for the SberPay SDK's app.payment.ScreenOutcomeCopy (not served): the SDK's copied internals need it to compile.
package app.payment

/** The flow's screen state with some of its parts replaced (the others kept). */
fun ScreenOutcome.copy(
    state: PayFlowState = this.state,
    selectedCardNumber: String? = this.selectedCardNumber,
    currentScreenType: ScreenType = this.currentScreenType,
): ScreenOutcome = ScreenOutcome(state, selectedCardNumber, currentScreenType)
