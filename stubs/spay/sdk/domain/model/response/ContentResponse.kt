// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.ContentResponse (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Result of a gateway call: the parsed body or the mapped error. */
sealed class ContentResponse<out T> {
    data class Success<out T>(val data: T? = null) : ContentResponse<T>()
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}
