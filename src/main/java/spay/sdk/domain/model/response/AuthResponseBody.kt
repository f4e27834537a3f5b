package spay.sdk.domain.model.response

/** Answer of the auth call. */
data class AuthResponseBody(
    val sessionId: String? = null,
    val userInfo: UserInfo = UserInfo(),
)
