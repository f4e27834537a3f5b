package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/** Maps an error (a Throwable or an error body) to the ErrorEntity the screens act on. */
interface ErrorHandler<T> {
    fun handle(error: T): ErrorEntity
}
