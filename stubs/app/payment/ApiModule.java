// Stand-in for the SberPay SDK's app.payment.ApiModule (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the SDK's TLS set-up (ApiServiceProvider); declares no members, only the type
 * itself is used.
 */
public final class ApiModule {
}
