package spay.sdk.api

/** Result holding either a payment token or a merchant error. */
sealed class PaymentTokenResult {

    /** Holds the payment token. */
    data class Success(val paymentToken: String) : PaymentTokenResult()

    /** Holds the merchant error. */
    data class Error(val merchantError: MerchantError) : PaymentTokenResult()

}
