package spay.sdk.domain.model.response.otp

/** Answer of the OTP confirm call. */
data class ConfirmOtpResponseBody(
    val sessionId: String? = null,
    val confirmed: Boolean? = null,
)
