package auth

/**
 * The bank app's sign-in answer a BankAuthResult carries: the authorization code, and the
 * session's state and nonce it was asked with.
 */
data class AuthData(
    val authCode: String,
    val state: String? = null,
    val nonce: String? = null,
)
