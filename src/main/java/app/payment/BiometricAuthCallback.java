/*
 * Turns the three biometric prompt callbacks into one BiometricAuthResult delivered to a suspended
 * coroutine through the stored continuation, and records a metric event for each callback through
 * the state holder's metric util. An error resumes with a failure at once. A non-matching
 * biometric resumes only once the shared failed-attempt count reaches three. Success first
 * finishes authentication on the state holder's auth handler, then resumes with a success result.
 * Every resume is guarded by isActive, so a continuation already resumed or cancelled is left
 * alone.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final kotlinx.coroutines.CancellableContinuation<BiometricAuthResult<Object>> continuation;
    public final AuthStateHolder stateHolder;

    public BiometricAuthCallback(kotlinx.coroutines.CancellableContinuation continuation, AuthStateHolder stateHolder) {
        this.continuation = continuation;
        this.stateHolder = stateHolder;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(errorCode, errString);
        String message = "Authentication error: " + errString;
        BiometricAuthResult<Object> result = new BiometricAuthResult<>(message, false, 1);
        // Resuming a CancellableContinuation a second time throws, so this check lets a late
        // callback, after an earlier resume or a cancellation, pass without error.
        if (this.continuation.isActive()) {
            this.continuation.resume(result, null);
        }
        Navigator.NavigateDefaults.navigate$default(
                stateHolder.metricUtil,
                NewsDao.LC_FAIL_BIO_AUTH,
                Screen.PAY_VIEW,
                MetricChannel.LC,
                null, null, null, null,
                120
        );
        timber.log.Timber.e(message);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // The counter lives on the shared state holder, so it keeps counting across callbacks:
        // failures one and two leave the coroutine waiting, and the third resumes it.
        stateHolder.failedAttempts++;
        if (stateHolder.failedAttempts >= 3) {
            BiometricAuthResult<Object> result = new BiometricAuthResult<>("Authentication failed", false, 1);
            if (this.continuation.isActive()) {
                this.continuation.resume(result, null);
            }
        }
        Navigator.NavigateDefaults.navigate$default(
                stateHolder.metricUtil,
                NewsDao.LC_FAIL_BIO_AUTH,
                Screen.PAY_VIEW,
                MetricChannel.LC,
                null, null, null, null,
                120
        );
        timber.log.Timber.e("Authentication failed");
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);
        stateHolder.authHandler.finishAuth();
        BiometricAuthResult<Object> authResult = new BiometricAuthResult<>(null, true, 3);
        if (this.continuation.isActive()) {
            this.continuation.resume(authResult, null);
        }
        Navigator.NavigateDefaults.navigate$default(
                stateHolder.metricUtil,
                NewsDao.LC_GOOD_BIO_AUTH,
                Screen.PAY_VIEW,
                MetricChannel.LC,
                null, null, null, null,
                120
        );
    }
}
