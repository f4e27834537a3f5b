package spay.sdk.domain.model.request

/** Body of the gateway request PaymentTokenWithOrderIdRequestBody (sent as JSON). */
data class PaymentTokenWithOrderIdRequestBody(
    val sessionId: String? = null,
    val paymentId: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val isBnplEnabled: Boolean = false,
)
