// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response.otp

/** Answer of the OTP confirm call. */
data class ConfirmOtpResponseBody(
    val sessionId: String? = null,
    val confirmed: Boolean? = null,
)
