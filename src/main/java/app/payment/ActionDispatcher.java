package app.payment;

/**
 * Entry point for sending a PaymentEvent. The factories inject it in the sPaySdkReducer role.
 */
public interface ActionDispatcher {
    void dispatch(PaymentEvent event);
}
