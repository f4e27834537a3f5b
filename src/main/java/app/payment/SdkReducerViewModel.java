/*
 * A base view model that keeps its own reference to the action dispatcher, so that reset can send
 * the home screen event.
 */
package app.payment;

public abstract class SdkReducerViewModel extends BaseViewModel {
    public final ActionDispatcher sPaySdkReducer;

    public SdkReducerViewModel(Navigator metricUtil, SdkStore sdkStore, ActionDispatcher actionDispatcher) {
        super(metricUtil, sdkStore, actionDispatcher);
        sPaySdkReducer = actionDispatcher;
    }

    /**
     * Dispatches the shared ShowHomeScreenEvent instance; no other state in this class is cleared.
     */
    public final void reset() {
        sPaySdkReducer.dispatch(PaymentEvent.ShowHomeScreenEvent.instance);
    }
}
