// Stand-in for the SberPay SDK's spay.sdk.domain.model.request.CreateOtpSdkRequestBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.request

/** Body of the gateway request CreateOtpSdkRequestBody (sent as JSON). */
data class CreateOtpSdkRequestBody(
    val sessionId: String? = null,
    val paymentId: String? = null,
)
