/*
 * Supplies its RootComponent as an AnalyticsEvent and returns the same instance on every call.
 */
package app.fingerprint;

public final class SettingsProvider implements ValueSupplier<AnalyticsEvent> {
    private final RootComponent source;

    public SettingsProvider(RootComponent source) {
        this.source = source;
    }

    @Override
    public AnalyticsEvent getSettings() {
        return source;
    }
}
