package spay.sdk.data.dto.response

/** Error body of a gateway answer. */
data class SPayErrorDto(val errorCode: String? = null, val description: String? = null)
