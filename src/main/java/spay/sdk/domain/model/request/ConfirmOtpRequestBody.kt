package spay.sdk.domain.model.request

/** Body of the gateway request ConfirmOtpRequestBody (sent as JSON). */
data class ConfirmOtpRequestBody(
    val sessionId: String? = null,
    val otp: String? = null,
)
