package app.payment;

/**
 * Mutable holder. Every field is public and non-final, and stays null until assigned.
 */
public final class FeatureHandlers {
    public FeatureToggles orderFeature;
    public AlwaysTrueResolver cardFeature;
    public BooleanOption bankFeature;
    public SettingsOptions otpFeature;
}
