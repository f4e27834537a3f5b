package spay.sdk.domain.model.response

/** Answer of the session call. */
data class SessionIdResponseBody(
    val sessionId: String? = null,
    val isBnplEnabled: Boolean? = null,
)
