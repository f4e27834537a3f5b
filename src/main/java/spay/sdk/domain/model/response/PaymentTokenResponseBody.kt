package spay.sdk.domain.model.response

/** Answer of the payment token call. */
data class PaymentTokenResponseBody(
    val paymentToken: String? = null,
)
