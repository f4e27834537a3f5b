// Stand-in for the SberPay SDK's app.payment.ScheduleStationDao_Impl (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the SDK's metric sender (MetricUtilProvider); declares no members, only the
 * type itself is used.
 */
public final class ScheduleStationDao_Impl {
}
