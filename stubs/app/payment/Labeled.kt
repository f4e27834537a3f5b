// Stand-in for the SberPay SDK's app.payment.Labeled (not served): the SDK's copied internals need it to compile.
package app.payment

/** A metric event with its reported name. */
interface Labeled {
    val eventName: String
}
