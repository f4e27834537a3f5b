// Stand-in for the SberPay SDK's app.payment.PayTokenStatus (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/** Outcome of the payment token request. */
sealed class PayTokenStatus {
    data class Success(val paymentToken: String?) : PayTokenStatus()
    data class Failure(val error: ErrorEntity) : PayTokenStatus()
}
