package app.payment;

/**
 * Dagger module of the SDK's metric sender (MetricUtilProvider); declares no members, only the
 * type itself is used.
 */
public final class ScheduleStationDao_Impl {
}
