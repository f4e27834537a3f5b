// Stand-in for the SberPay SDK's app.payment.AuthHandlerImpl (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * The payer's sign-in state in the SDK: whether signing in through the bank's app and by refresh
 * data is enabled, and the last sign-in's result (null until one finished).
 * Biometrics count as available when the device has a fingerprint sensor.
 */
public final class AuthHandlerImpl implements AuthHandler {
    public final Context context;
    public final FeatureHandlers featuresHandler;
    private boolean bankAuthEnabled;
    private boolean refreshEnabled;
    private Boolean authResult;

    public AuthHandlerImpl(Context context, FeatureHandlers featuresHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
        this.context = context;
        this.featuresHandler = featuresHandler;
    }

    @Override
    public synchronized void clearAuthState() {
        authResult = null;
    }

    /** A sign-in succeeded. */
    @Override
    public synchronized void finishAuth() {
        authResult = Boolean.TRUE;
    }

    @Override
    public synchronized Boolean getAuthResult() {
        return authResult;
    }

    /** Signed in through the bank's app: the bank sign-in is enabled and a sign-in succeeded. */
    @Override
    public synchronized boolean isBankAuthorized() {
        return bankAuthEnabled && Boolean.TRUE.equals(authResult);
    }

    @Override
    public boolean isBiometricAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    /** Biometrics are offered when available and the bank feature (if set) is enabled. */
    @Override
    public boolean isBiometricEnabled() {
        return isBiometricAvailable() && (featuresHandler.bankFeature == null || featuresHandler.bankFeature.enabled);
    }

    @Override
    public synchronized boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /** Signs the payer out: nothing enabled, no result. */
    @Override
    public synchronized void resetAuth() {
        bankAuthEnabled = false;
        refreshEnabled = false;
        clearAuthState();
    }

    @Override
    public synchronized void setBankAuthEnabled(boolean enabled) {
        bankAuthEnabled = enabled;
    }

    @Override
    public synchronized void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** A sign-in starts: the previous result no longer holds. */
    @Override
    public synchronized void startAuth() {
        authResult = null;
    }
}
