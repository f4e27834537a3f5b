// Stand-in for the SberPay SDK's app.payment.PaymentEventHandler (not served): the SDK's copied internals need it to compile.
package app.payment

/** A screen's view model that takes the screen's SdkEvents (the BNPL screen's links and buttons). */
interface PaymentEventHandler {
    fun onEvent(event: SdkEvent)
}
