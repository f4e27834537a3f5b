/*
 * Contract for a source that fetches data for a ScheduleStationJoinDao and reports a
 * DeviceCheckResult state.
 */
package app.payment;

import app.fingerprint.ScheduleStationJoinDao;

public interface PaymentDataSource {

    Object fetch(ScheduleStationJoinDao join);

    DeviceCheckResult getState();
}
