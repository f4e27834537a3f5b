// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.SessionIdResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Answer of the session call. */
data class SessionIdResponseBody(
    val sessionId: String? = null,
    val isBnplEnabled: Boolean? = null,
    /** The bank sign-in state and nonce of the session (the fake bank's auth data). */
    val state: String? = null,
    val nonce: String? = null,
)
