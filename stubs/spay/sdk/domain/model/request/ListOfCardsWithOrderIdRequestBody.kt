// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request ListOfCardsWithOrderIdRequestBody (sent as JSON). */
data class ListOfCardsWithOrderIdRequestBody(
    val sessionId: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val priorityCardOnly: Boolean? = null,
)
