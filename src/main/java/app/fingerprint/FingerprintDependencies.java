/*
 * Immutable holder for a ScheduleStationJoinDao and an AnalyticsEvent.
 * AnalyticsEvent.newComponent() also yields a ScheduleStationJoinDao, but the constructor neither
 * ties the two together nor rejects null.
 */
package app.fingerprint;

/** What the tracker initialization needs from the fingerprint library. */
public final class FingerprintDependencies {
    private final ScheduleStationJoinDao fingerprintComponent;
    private final AnalyticsEvent analyticsComponent;

    public FingerprintDependencies(ScheduleStationJoinDao fingerprintComponent, AnalyticsEvent analyticsComponent) {
        this.fingerprintComponent = fingerprintComponent;
        this.analyticsComponent = analyticsComponent;
    }

    public ScheduleStationJoinDao getFingerprintComponent() {
        return fingerprintComponent;
    }

    public AnalyticsEvent getAnalyticsComponent() {
        return analyticsComponent;
    }
}
