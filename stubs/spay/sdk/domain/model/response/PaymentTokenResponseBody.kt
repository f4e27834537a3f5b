// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.PaymentTokenResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Answer of the payment token call. */
data class PaymentTokenResponseBody(
    val paymentToken: String? = null,
)
