// Stand-in for the SberPay SDK's app.payment.CertsCheckerModule (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the SDK's certificate checker (CertsCheckerFactory); declares no members, only
 * the type itself is used.
 */
public final class CertsCheckerModule {
}
