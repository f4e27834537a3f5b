// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.PaymentOrderRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request PaymentOrderRequestBody (sent as JSON). */
data class PaymentOrderRequestBody(
    val rrn: String? = null,
    val login: String? = null,
    val orderId: String? = null,
    val token: String? = null,
    val field: Map<String, String>? = null,
)
