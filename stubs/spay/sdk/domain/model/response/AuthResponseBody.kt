// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.AuthResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** Answer of the auth call. */
data class AuthResponseBody(
    val sessionId: String? = null,
    val userInfo: UserInfo = UserInfo(),
)
