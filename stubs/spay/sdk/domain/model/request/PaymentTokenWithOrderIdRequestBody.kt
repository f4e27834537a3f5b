// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request PaymentTokenWithOrderIdRequestBody (sent as JSON). */
data class PaymentTokenWithOrderIdRequestBody(
    val sessionId: String? = null,
    val paymentId: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val isBnplEnabled: Boolean = false,
)
