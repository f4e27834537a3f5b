package app.fingerprint;

/** The fingerprint library's root: makes the component the library's parts are looked up in. */
public interface AnalyticsEvent {
    ScheduleStationJoinDao newComponent();
}
