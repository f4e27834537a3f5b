// Stand-in for the SberPay SDK's spay.sdk.api.MerchantError (not served): the SDK's copied internals need it to compile.
package spay.sdk.api

/** The error handed back to the merchant app when no payment token was made. */
data class MerchantError(val errorCode: String? = null, val description: String? = null)
