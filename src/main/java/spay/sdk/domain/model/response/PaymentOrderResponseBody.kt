package spay.sdk.domain.model.response

/** Answer of the payment order call. */
data class PaymentOrderResponseBody(
    val orderId: String? = null,
    val status: String? = null,
)
