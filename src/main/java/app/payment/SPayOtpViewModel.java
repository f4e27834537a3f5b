/*
 * View model that turns the storage's observed state into a loading-status flow, and then into an
 * error-text flow. Both flows run in the view model's own scope, and screen events go to the base
 * class first.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class SPayOtpViewModel extends SdkReducerViewModel {
    public final StateFlow<LoadingStatus> state;
    public final StateFlow<UiText> errorState;

    public SPayOtpViewModel(SdkStore sPayDataContract, ActionDispatcher sPaySdkReducer, ScreenContract sPayStorage, SdkConfig dynatraceUtil) {
        super(dynatraceUtil, sPayDataContract, sPaySdkReducer);
        Intrinsics.checkNotNullParameter(dynatraceUtil, "dynatraceUtil");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        Intrinsics.checkNotNullParameter(sPayStorage, "sPayStorage");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        StateFlow outcomeFlow = sPayStorage.observeState();
        // state must be assigned before errorState, which is built from it; swapping these two
        // lines would pass a null flow.
        this.state = SPayOtpFlows.loadingState(outcomeFlow, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        this.errorState = SPayOtpFlows.loadingText(this.state, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    @Override
    public void handleEvent(BaseViewModel.ScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The base class handles each event before the close and next checks below.
        super.handleEvent(event);
        if (Intrinsics.areEqual(event, BaseViewModel.ScreenEvent.CloseEvent.instance)) {
            this.state.getValue();
        } else if (Intrinsics.areEqual(event, BaseViewModel.ScreenEvent.NextEvent.instance)) {
            this.state.getValue();
        }
    }
}
