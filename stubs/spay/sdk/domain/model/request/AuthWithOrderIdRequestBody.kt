// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.AuthWithOrderIdRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request AuthWithOrderIdRequestBody (sent as JSON). */
data class AuthWithOrderIdRequestBody(
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val ipAddress: String? = null,
)
