// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.AuthWithPurchaseRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request AuthWithPurchaseRequestBody (sent as JSON). */
data class AuthWithPurchaseRequestBody(
    val merchantLogin: String? = null,
    val orderNumber: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val ipAddress: String? = null,
)
