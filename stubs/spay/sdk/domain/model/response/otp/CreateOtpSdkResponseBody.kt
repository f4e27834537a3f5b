// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response.otp

/** Answer of the OTP create call. */
data class CreateOtpSdkResponseBody(
    val sessionId: String? = null,
    val otpSent: Boolean? = null,
)
