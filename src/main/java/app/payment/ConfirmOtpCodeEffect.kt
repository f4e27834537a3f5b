package app.payment

/** The action that runs once the OTP code is confirmed. */
fun interface ConfirmOtpCodeEffect : () -> Unit
