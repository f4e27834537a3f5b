package spay.sdk.domain.model.request

/** Body of the gateway request ListOfCardsWithPurchaseRequestBody (sent as JSON). */
data class ListOfCardsWithPurchaseRequestBody(
    val sessionId: String? = null,
    val merchantLogin: String? = null,
    val priorityCardOnly: Boolean? = null,
)
