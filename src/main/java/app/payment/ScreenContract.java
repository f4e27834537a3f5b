/*
 * Contract for a screen state holder that exposes its current ScreenOutcome as a snapshot and as a
 * StateFlow, plus methods that change it.
 */
package app.payment;

import kotlinx.coroutines.flow.StateFlow;

public interface ScreenContract {
    StateFlow<ScreenOutcome> observeState();

    ScreenOutcome getState();

    void showMessage(String message);

    void handleAction(PayFlowState payFlowState);

    void reset();

    void setState(ScreenOutcome screenOutcome);
}
