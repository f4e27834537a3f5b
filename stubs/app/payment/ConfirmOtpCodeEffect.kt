// Stand-in for the SberPay SDK's app.payment.ConfirmOtpCodeEffect (not served): the SDK's copied internals need it to compile.
package app.payment

/** The action that runs once the OTP code is confirmed. */
fun interface ConfirmOtpCodeEffect : () -> Unit
