/*
 * Holds the outcome of a remote call in one untyped value: a Loading marker, a Failure, or any
 * other value, null included, which counts as success. The companion factories build each case,
 * and error() attaches an ErrorStatus chosen by statusOf. Callers check isLoading, isFailure or
 * isSuccess, then read dataOrNull or failureOrNull.
 */
package cashback2

import retrofit2.HttpException

import ru.lorririx.cashback.source.remote.ApiErrorException

import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Suppress("UNCHECKED_CAST")
class ApiResult<out T>(private val value: Any?) {

    fun failureOrNull(): Failure? = value as? Failure

    /**
     * The cast is unchecked, so a wrong T shows up only where the caller uses the value; Loading
     * and Failure give null.
     */
    fun dataOrNull(): T? = if (isFailure or isLoading) null else value as T?

    val isLoading: Boolean
        get() = value is Loading

    val isFailure: Boolean
        get() = value is Failure

    /**
     * A null value, as built by empty(), also counts as success.
     */
    val isSuccess: Boolean
        get() = value !is Failure && value !is Loading

    class Loading : Serializable

    class Failure(
        val exception: Throwable? = null,
        val status: ErrorStatus = ErrorStatus.NOT_SPECIFIED,
        private val data: Any? = null
    ) : Serializable {

        fun getStatusCode2(): Int {
            return status.messageId
        }

        /**
         * Only the exception is compared, so two failures with different statuses but the same
         * exception are equal, and any two with a null exception are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure(status: ${status.name}\n $exception)"
    }

    companion object {
        fun <T> loading(): ApiResult<T> = ApiResult(Loading())
        fun <T> error(exception: Throwable): ApiResult<T> =
            ApiResult(Failure(exception, statusOf(exception)))

        /**
         * The app's own ApiErrorException is checked first and keeps its status; for example, an
         * HttpException with code 503 gives SERVER_UNAVAILABLE, 404 gives UNKNOWN_ERROR, and an
         * ApiException with 505 gives SERVER_ERROR.
         */
        fun statusOf(throwable: Throwable): ErrorStatus = when (throwable) {
            is ApiErrorException -> throwable.status
            is com.google.android.gms.common.api.ApiException -> when (throwable.statusCode) {
                in 500..504 -> ErrorStatus.SERVER_UNAVAILABLE
                else -> ErrorStatus.SERVER_ERROR
            }
            is HttpException -> when (throwable.code()) {
                401, 403 -> ErrorStatus.FORBIDDEN
                409 -> ErrorStatus.CASH_BACK_NOT_AVAILABLE
                in 500..504 -> ErrorStatus.SERVER_UNAVAILABLE//Server Error
                else -> ErrorStatus.UNKNOWN_ERROR//Unknown code
            }
            is SocketTimeoutException -> ErrorStatus.TIMEOUT_ERROR
            is ConnectException -> ErrorStatus.CONNECTION_ERROR
            is UnknownHostException -> ErrorStatus.NETWORK_ERROR
            else -> ErrorStatus.UNKNOWN_ERROR
        }

        fun <T> success(value: T): ApiResult<T> = ApiResult(value)

        /**
         * A success without data: dataOrNull gives null.
         */
        fun <T> empty(): ApiResult<T> = ApiResult(null)
    }

}
