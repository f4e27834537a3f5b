// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.ConfirmOtpRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request ConfirmOtpRequestBody (sent as JSON). */
data class ConfirmOtpRequestBody(
    val sessionId: String? = null,
    val otp: String? = null,
)
