// Stand-in for the SberPay SDK's spay.sdk.data.dto.MerchantDataWithOrderId (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto

/** What the merchant app hands the SDK for an order it already registered with the bank. */
data class MerchantDataWithOrderId(
    val authorization: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val orderNumber: String? = null,
)
