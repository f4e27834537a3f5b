package spay.sdk.domain.model.request

/** Body of the gateway request CreateOtpSdkRequestBody (sent as JSON). */
data class CreateOtpSdkRequestBody(
    val sessionId: String? = null,
    val paymentId: String? = null,
)
