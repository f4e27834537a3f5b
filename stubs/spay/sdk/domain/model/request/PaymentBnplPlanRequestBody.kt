// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.PaymentBnplPlanRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request PaymentBnplPlanRequestBody (sent as JSON). */
data class PaymentBnplPlanRequestBody(
    val sessionId: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
)
