package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/** Outcome of the payment token request. */
sealed class PayTokenStatus {
    data class Success(val paymentToken: String?) : PayTokenStatus()
    data class Failure(val error: ErrorEntity) : PayTokenStatus()
}
