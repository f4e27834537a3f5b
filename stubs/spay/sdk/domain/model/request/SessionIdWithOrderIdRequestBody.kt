// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request SessionIdWithOrderIdRequestBody (sent as JSON). */
data class SessionIdWithOrderIdRequestBody(
    val merchantLogin: String? = null,
    val orderId: String? = null,
)
