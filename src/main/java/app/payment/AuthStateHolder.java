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
