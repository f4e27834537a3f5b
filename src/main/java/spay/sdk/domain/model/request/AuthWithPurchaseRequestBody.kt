package spay.sdk.domain.model.request

/** Body of the gateway request AuthWithPurchaseRequestBody (sent as JSON). */
data class AuthWithPurchaseRequestBody(
    val merchantLogin: String? = null,
    val orderNumber: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val ipAddress: String? = null,
)
