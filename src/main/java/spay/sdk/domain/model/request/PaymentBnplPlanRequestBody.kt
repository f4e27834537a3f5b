package spay.sdk.domain.model.request

/** Body of the gateway request PaymentBnplPlanRequestBody (sent as JSON). */
data class PaymentBnplPlanRequestBody(
    val sessionId: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
)
