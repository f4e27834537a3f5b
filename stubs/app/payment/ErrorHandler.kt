// Stand-in for the SberPay SDK's app.payment.ErrorHandler (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/** Maps an error (a Throwable or an error body) to the ErrorEntity the screens act on. */
interface ErrorHandler<T> {
    fun handle(error: T): ErrorEntity
}
