package app.error

import com.google.android.gms.common.api.ApiException
import io.welleria.android.timetable.data.source.remote.ApiErrorException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * value holds the payload itself, a Failure, or a Loading marker. The type checks in the
 * properties below tell these apart.
 */
class Result<out T> constructor(private val value: Any?) {

    /**
     * Returns `true` if this instance represents successful outcome.
     * In this case [isFailure] returns `false`.
     */
    val isSuccess: Boolean get() = value !is Failure && value !is Loading

    /**
     * Returns `true` if this instance represents failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    val isFailure: Boolean get() = value is Failure

    /**
     * A success holding null counts as both isSuccess and isNullValue.
     */
    val isNullValue: Boolean get() = value == null

    val isLoading: Boolean get() = value is Loading

    /**
     * Returns the encapsulated value if this instance represents [success][Result.isSuccess] or `null`
     * if it is [failure][Result.isFailure] or [loading][Result.isLoading].
     */
    val orNull: T?
        get() = when {
            // Failure and Loading give null. Every other value, a null payload included, is cast
            // to T unchecked.
            isFailure -> null
            isLoading -> null

            else -> value as T
        }

    val failure: Failure?
        get() {
            return when (value) {
                is Failure -> value
                else -> null
            }
        }

    companion object {
        /**
         * Returns an instance that encapsulates the given [value] as successful value.
         */
        fun <T> success(value: T): Result<T> = Result(value)

        /**
         * Returns an instance that encapsulates the given [exception] as failure.
         */
        fun <T> failure(exception: Throwable): Result<T> = Result(Failure(exception, toErrorType(exception)))


        fun <T> loading(): Result<T> = Result(Loading())

        fun <T> error(exception: Throwable): Result<T> = failure(exception)

        /** A success without a value (see isNullValue). */
        fun <T> empty(): Result<T> = Result(null)

        /**
         * Maps the given [throwable] to the matching [ErrorType].
         */
        fun toErrorType(throwable: Throwable): ErrorType {
            // Branches are tried top to bottom and the first matching type wins. The 500..504
            // ranges include both ends, so 505 and above fall to the else branch.
            return when (throwable) {
                is ApiErrorException -> {
                    // This exception carries its own ErrorType, which is used as is.
                    throwable.getErrorDetails() ?: ErrorType.UNKNOWN_ERROR
                }
                is ApiException -> {
                    when (throwable.statusCode) {
                        in 500..504 -> ErrorType.SERVER_UNAVAILABLE
                        else -> ErrorType.SERVER_ERROR
                    }
                }
                is HttpException -> {
                    when {
                        throwable.code() == 401-> ErrorType.NOT_AUTHORIZED
                        throwable.code() == 403-> ErrorType.FORBIDDEN
                        // A 409 always maps to CASH_BACK_NOT_AVAILABLE, whichever call produced
                        // it.
                        throwable.code() == 409-> ErrorType.CASH_BACK_NOT_AVAILABLE
                        throwable.code() in 500..504-> ErrorType.SERVER_UNAVAILABLE
                        else -> ErrorType.UNKNOWN_ERROR
                    }
                }
                is SocketTimeoutException -> {
                    ErrorType.TIMEOUT_ERROR
                }
                is ConnectException -> {
                    ErrorType.CONNECTION_ERROR
                }
                is UnknownHostException -> {
                    ErrorType.NETWORK_ERROR
                }
                else -> ErrorType.UNKNOWN_ERROR
            }
        }
    }

    /**
     * Loading has no equals override, so two Loading instances compare by identity only.
     */
    class Loading : Serializable

    class Failure(val throwable: Throwable? = null, val errorType: ErrorType = ErrorType.NOT_SPECIFIED, val value : Any? = null) : Serializable {

        fun getErrorCode(): Int {
            return errorType.messageId
        }

        override fun toString(): String {
            return "Failure(status: ${errorType.name}\n $throwable)"
        }

        /**
         * Equality and hash use only throwable; errorType and value are ignored. Two Failures with
         * null throwables are equal and hash to 0.
         */
        override fun equals(other: Any?): Boolean =
                other is Failure && throwable == other.throwable

        override fun hashCode(): Int =
                throwable.hashCode()

    }
}
