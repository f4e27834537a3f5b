// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request ListOfCardsWithPurchaseRequestBody (sent as JSON). */
data class ListOfCardsWithPurchaseRequestBody(
    val sessionId: String? = null,
    val merchantLogin: String? = null,
    val priorityCardOnly: Boolean? = null,
)
