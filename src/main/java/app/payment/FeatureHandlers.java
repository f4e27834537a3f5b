/*
 * Holds the payment flow's feature-toggle objects in mutable public fields; both getters return
 * the same orderFeature field.
 */
package app.payment;

public final class FeatureHandlers {
    public FeatureToggles orderFeature;

    public FeatureToggles getFeatureToggles() {
        return orderFeature;
    }

    public FeatureToggles getMerchantEnabled() {
        return orderFeature;
    }
    public AlwaysTrueResolver cardFeature;
    public BooleanOption bankFeature;
    public SettingsOptions otpFeature;
}
