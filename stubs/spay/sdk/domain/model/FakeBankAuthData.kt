// Stand-in for the SberPay SDK's spay.sdk.domain.model.FakeBankAuthData (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model

import java.io.Serializable

/**
 * What the fake bank (the SDK's stand-in for the bank app on test stages) hands back to
 * RedirectActivity: whether the sign-in succeeded, the session's state and nonce, and the code.
 */
data class FakeBankAuthData(
    val isSuccess: Boolean,
    val state: String?,
    val nonce: String?,
    val code: String,
) : Serializable
