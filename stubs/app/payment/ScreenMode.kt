// Stand-in for the SberPay SDK's app.payment.ScreenMode (not served): the SDK's copied internals need it to compile.
package app.payment

/** Which SDK screen an event opens. */
sealed class ScreenMode {
    object Order : OrderScreenMode()
    object UserProfile : ScreenMode()
    object Agreement : ScreenMode()
}

/** The order screen, with or without the instalment (BNPL) plan. */
sealed class OrderScreenMode : ScreenMode() {
    object Bnpl : OrderScreenMode()
    object WithoutBnpl : OrderScreenMode()
}
