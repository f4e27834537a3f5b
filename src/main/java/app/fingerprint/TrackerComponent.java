/*
 * Holds the fingerprint component together with the analytics component, config and options given
 * at construction. The class serves as both the TrackerProvider and the Tracker it provides.
 * Callers reach the fingerprint component's parts through getComponents, as a ComponentLocator.
 */
package app.fingerprint;

import app.tracker.init.FavoritesDao;
import app.tracker.init.Router;
import app.tracker.init.TrackerProvider;
import tracker.Tracker;

/** The tracker made by the tracker initialization, over the fingerprint component. */
public final class TrackerComponent implements TrackerProvider, Tracker {
    private final ScheduleStationJoinDao fingerprintComponent;
    private final AnalyticsEvent analyticsComponent;
    private final FavoritesDao config;
    private final Router options;

    public TrackerComponent(ScheduleStationJoinDao fingerprintComponent, AnalyticsEvent analyticsComponent, FavoritesDao config, Router options) {
        this.fingerprintComponent = fingerprintComponent;
        this.analyticsComponent = analyticsComponent;
        this.config = config;
        this.options = options;
    }

    @Override
    public Tracker getTracker() {
        // The provider is its own tracker, so every call returns this same instance.
        return this;
    }

    @Override
    public ComponentLocator getComponents() {
        return fingerprintComponent;
    }
}
