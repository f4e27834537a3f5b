// Stand-in for the SberPay SDK's app.payment.LoadingState (not served): the SDK's copied internals need it to compile.
package app.payment

import loading.PaymentLoading

/** The loading screen's contents. */
object LoadingState {
    /** The loading screen with the string resource [text] (0 for the default text). */
    class Text(text: Int) : PaymentLoading(text)
}
