// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request SessionIdWithPurchaseRequestBody (sent as JSON). */
data class SessionIdWithPurchaseRequestBody(
    val merchantLogin: String? = null,
    val orderNumber: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
)
