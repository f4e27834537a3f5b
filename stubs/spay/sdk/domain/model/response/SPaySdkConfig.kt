// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.SPaySdkConfig (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** The SDK's remote config: texts and images the screens show. */
data class SPaySdkConfig(
    val localization: Localization? = null,
    val images: Images? = null,
    val bnplEnabled: Boolean? = null,
    val otpLength: Int? = null,
) {
    data class Localization(val payLoading: String? = null)
    data class Images(val logoIcon: String? = null)
}
