// Stand-in for the SberPay SDK's app.payment.SessionInteractor (not served): the SDK's copied internals need it to compile.
package app.payment

/** The session's sign-in (AuthHandler) and its metrics (Navigator), as SessionInteractorFactory builds them. */
class SessionInteractor(
    val authHandler: AuthHandler,
    val navigator: Navigator,
)
