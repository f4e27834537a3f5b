// Stand-in for the SberPay SDK's app.payment.AuthStateHolder (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * What the biometric sign-in keeps across BiometricAuthCallback's calls: where its metrics go, the
 * handler that finishes the sign-in, and how many attempts have failed so far.
 */
public final class AuthStateHolder {
    public final Navigator metricUtil;
    public final AuthHandler authHandler;
    public int failedAttempts;

    public AuthStateHolder(Navigator metricUtil, AuthHandler authHandler) {
        this.metricUtil = metricUtil;
        this.authHandler = authHandler;
    }
}
