// Stand-in for the SberPay SDK's spay.sdk.data.dto.MerchantDataWithPurchase (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto

/** What the merchant app hands the SDK for a purchase the SDK registers itself. */
data class MerchantDataWithPurchase(
    val authorization: String? = null,
    val merchantLogin: String? = null,
    val purchase: Purchase? = null,
) {
    data class Purchase(
        val orderNumber: String? = null,
        val amount: Long? = null,
        val currency: String? = null,
    )
}
