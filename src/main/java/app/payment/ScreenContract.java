package app.payment;

public interface ScreenContract {
    bm.f0_2<ScreenOutcome> observeState();

    ScreenOutcome getState();

    void showMessage(String message);

    void handleAction(PayFlowState payFlowState);

    void reset();

    void setState(ScreenOutcome screenOutcome);
}
