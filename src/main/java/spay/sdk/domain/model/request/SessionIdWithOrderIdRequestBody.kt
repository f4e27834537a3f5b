package spay.sdk.domain.model.request

/** Body of the gateway request SessionIdWithOrderIdRequestBody (sent as JSON). */
data class SessionIdWithOrderIdRequestBody(
    val merchantLogin: String? = null,
    val orderId: String? = null,
)
