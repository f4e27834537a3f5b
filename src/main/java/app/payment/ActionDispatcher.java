package app.payment;

/**
 * Entry point for sending a PaymentEvent. The factories inject it in the sPaySdkReducer role.
 */
public interface ActionDispatcher {
    void dispatch(PaymentEvent event);

    /** Sets the flow's state (a step's outcome, as TrackEventAction hands it on). */
    void dispatch(PayFlowState state);
}
