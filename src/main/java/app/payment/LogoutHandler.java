/*
 * Returns the SDK to a logged-out state in a fixed sequence: it clears all stored data, switches
 * the user feature toggle off and resets auth. It then makes sure the SdkRegistry singleton exists
 * and drops the current SDK session.
 */
package app.payment;

import spay.sdk.SdkCore;
import spay.sdk.SdkRegistry;

/**
 * Класс, отвечающий за работу со стором, фичами и данными об авторизации пользователя
 */
public final class LogoutHandler {

    public final SdkStore dataContract;

    public final ScreenContract sPayStorage;

    public final FeatureHandlers featuresHandler;

    public final AuthHandler authHandler;

    public LogoutHandler(SdkStore dataContract, ScreenContract sPayStorage, FeatureHandlers featuresHandler, AuthHandler authHandler) {
        this.dataContract = dataContract;
        this.sPayStorage = sPayStorage;
        this.featuresHandler = featuresHandler;
        this.authHandler = authHandler;
    }

    /**
     * @see FeatureToggles
     */
    public final void logout() {
        dataContract.clearData(SdkStore.ClearScope.ALL);
        final FeatureToggles featureToggles = featuresHandler.getFeatureToggles();
        // When there are no feature toggles, only the user-flag step is skipped; the auth reset
        // and session teardown still run.
        if (featureToggles != null ) {
            featureToggles.applyEvent(new FeatureToggles.ToggleEvent.UserEnabled(false));
        }
        authHandler.resetAuth();
        // The registry is created under the shared SdkCore lock, so it cannot race with other code
        // that creates it under that lock. The session is cleared after the lock is released.
        synchronized (SdkCore.Companion.lock) {
            if (SdkRegistry.instance == null) {
                SdkRegistry.instance = new SdkRegistry();
            }
        }
        SdkCore.Companion.session = null;
    }
}
