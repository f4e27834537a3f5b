// Stand-in for the SberPay SDK's app.payment.PayStatus (not served): the SDK's copied internals need it to compile.
package app.payment

/** Outcome of a payment attempt as the order screen tells it. */
enum class PayStatus { SUCCESS, PROCESSING, FAILURE }
