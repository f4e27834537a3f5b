// Stand-in for the SberPay SDK's app.payment.ConfigModule (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the payment SDK component; declares no members, only the type itself is used.
 */
public final class ConfigModule {
}
