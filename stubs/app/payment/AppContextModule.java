// Stand-in for the SberPay SDK's app.payment.AppContextModule (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the SDK's secure preferences (ContextFactory2); declares no members, only the
 * type itself is used.
 */
public final class AppContextModule {
}
