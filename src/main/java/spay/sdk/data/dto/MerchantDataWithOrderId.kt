package spay.sdk.data.dto

/** What the merchant app hands the SDK for an order it already registered with the bank. */
data class MerchantDataWithOrderId(
    val authorization: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val orderNumber: String? = null,
)
