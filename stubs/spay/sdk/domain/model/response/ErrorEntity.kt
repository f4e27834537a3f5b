// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.ErrorEntity (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Gateway and network errors as the SDK's screens tell them apart. */
sealed class ErrorEntity {
    data class ApiError(val errorCode: String, val description: String) : ErrorEntity()
    object NoInternet : ErrorEntity()
    object TimeOut : ErrorEntity()
    object BadRequest : ErrorEntity()
    object Unauthorized : ErrorEntity()
    object NotFound : ErrorEntity()
    object ServiceUnavailable : ErrorEntity()
    object Unknown : ErrorEntity()
}
