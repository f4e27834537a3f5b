// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.PaymentOrderResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Answer of the payment order call. */
data class PaymentOrderResponseBody(
    val orderId: String? = null,
    val status: String? = null,
)
