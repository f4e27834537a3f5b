// Stands in for spay.sdk.api.MerchantError (the SberPay SDK, not served on Maven Central).
package spay.sdk.api

sealed class MerchantError(open val description: String) {
    data class UnexpectedError(override val description: String) : MerchantError(description)
}
