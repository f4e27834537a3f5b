// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.SPayErrorDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

/** Error body of a gateway answer. */
data class SPayErrorDto(val errorCode: String? = null, val description: String? = null)
