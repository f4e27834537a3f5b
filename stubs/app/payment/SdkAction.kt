// Stand-in for the SberPay SDK's app.payment.SdkAction (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody

/** The request of a session for a merchant's order: the merchant's token and the request body. */
data class SdkAction(
    val orderId: String,
    val body: SessionIdWithOrderIdRequestBody
)
