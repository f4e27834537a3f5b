package spay.sdk.api

/** The error handed back to the merchant app when no payment token was made. */
data class MerchantError(val errorCode: String? = null, val description: String? = null)
