package spay.sdk.domain.model.response.otp

/** Answer of the OTP create call. */
data class CreateOtpSdkResponseBody(
    val sessionId: String? = null,
    val otpSent: Boolean? = null,
)
