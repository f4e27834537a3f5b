package app.payment;

/**
 * fetch returns Object, so no result type is fixed at this level.
 */
public interface PaymentDataSource {

    Object fetch(ScheduleStationJoinDao join);

    DeviceCheckResult getState();
}
