// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request PaymentTokenWithPurchaseRequestBody (sent as JSON). */
data class PaymentTokenWithPurchaseRequestBody(
    val sessionId: String? = null,
    val paymentId: String? = null,
    val merchantLogin: String? = null,
    val orderNumber: String? = null,
    val isBnplEnabled: Boolean = false,
)
