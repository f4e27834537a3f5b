// Stand-in for the SberPay SDK's spay.sdk.domain.model.BiometricSuggestionModel (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model

/** The bank's suggestion to sign in by biometrics next time (an alert of the order screen). */
data class BiometricSuggestionModel(
    val title: String? = null,
    val description: String? = null,
)
