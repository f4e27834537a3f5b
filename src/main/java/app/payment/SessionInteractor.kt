package app.payment

/** The session's sign-in (AuthHandler) and its metrics (Navigator), as SessionInteractorFactory builds them. */
class SessionInteractor(
    val authHandler: AuthHandler,
    val navigator: Navigator,
)
