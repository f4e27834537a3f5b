/*
 * Wraps a failed Retrofit call in one unchecked exception tagged with an ErrorKind. The three
 * factories fill different fields: httpError keeps the url, response and Retrofit instance, while
 * networkError and unexpectedError keep only the message and the cause. errorResponse reads the
 * HTTP error body back through the Retrofit instance's converters, so it can yield data only for
 * exceptions built by httpError.
 */
package io.welleria.android.timetable.data.source.remote

import io.welleria.android.timetable.data.entity.ErrorResponse
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Exception for an api request that either isn't successful or failed with a network error or an
 * unexpected error.
 */
class RetrofitException(
    message: String?,
    private val url: String?,
    private val response: Response<*>?,
    private val kind: ErrorKind, exception: Throwable?,
    private val retrofit: Retrofit?
) : RuntimeException(message, exception) {

    /**
     * Recomputed on each access; null when there is no response or no error body, as for the
     * NETWORK and UNEXPECTED kinds.
     */
    val errorResponse: ErrorResponse?
        get() {
            if (response == null || response.errorBody() == null) {
                return null
            }
            // Needs a non-null retrofit whenever a response with an error body is present; the
            // converter is whichever one that Retrofit instance resolves for ErrorResponse.
            val converter: Converter<ResponseBody, ErrorResponse> =
                retrofit!!.responseBodyConverter<ErrorResponse>(
                    ErrorResponse::class.java,
                    emptyArray()
                )
            return converter.convert(response.errorBody()!!)
        }

    enum class ErrorKind {
        NETWORK, HTTP, UNEXPECTED
    }

    companion object {
        @JvmStatic
        fun httpError(
            url: String?,
            response: Response<*>,
            retrofit: Retrofit?
        ): RetrofitException {
            // For example, code 404 with message "Not Found" gives "404 Not Found".
            val message: String = response.code().toString() + " " + response.message()
            return RetrofitException(
                message,
                url,
                response,
                ErrorKind.HTTP,
                null,
                retrofit
            )
        }

        @JvmStatic
        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.NETWORK,
                exception,
                null
            )
        }

        @JvmStatic
        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                ErrorKind.UNEXPECTED,
                exception,
                null
            )
        }
    }
}
