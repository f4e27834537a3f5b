package spay.sdk.domain.model.request

/** Body of the gateway request PaymentOrderRequestBody (sent as JSON). */
data class PaymentOrderRequestBody(
    val rrn: String? = null,
    val login: String? = null,
    val orderId: String? = null,
    val token: String? = null,
    val field: Map<String, String>? = null,
)
