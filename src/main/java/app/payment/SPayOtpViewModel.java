package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class SPayOtpViewModel extends SdkReducerViewModel {
    public final StateFlow<LoadingState> state;
    public final StateFlow<UiText> errorState;

    /**
     * The parameter names do not match their types: dynatraceUtil is the SdkConfig, and it goes
     * first to super.
     */
    public SPayOtpViewModel(SdkStore sPayDataContract, ActionDispatcher sPaySdkReducer, ScreenContract sPayStorage, SdkConfig dynatraceUtil) {
        super(dynatraceUtil, sPayDataContract, sPaySdkReducer);
        Intrinsics.checkNotNullParameter(dynatraceUtil, "dynatraceUtil");
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        Intrinsics.checkNotNullParameter(sPayStorage, "sPayStorage");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        // state is derived from the storage's observed state through ViewModelStateFlow and
        // LoadingStateMapper.
        StateFlow outcomeFlow = sPayStorage.observeState();
        ViewModelStateFlow stateFlow = new ViewModelStateFlow(outcomeFlow);
        bm.c_2 loadingFlow = bm.e_2.s(new LoadingStateMapper(stateFlow), new LoadingStatusCoroutine(null));
        yl.f0_2 scope = androidx.lifecycle.s0_2.a(this);
        bm.b0_2.a_2 startedPolicy;
        bm.b0_2.a_2 startedPolicyCopy = startedPolicy = bm.b0_2.a;
        this.state = bm.e_2.u(loadingFlow, scope, bm.b0_2.a_2.b(startedPolicy, 0, 0, 3, null), null);
        // errorState is built from this.state, so state must be assigned first; reversing the two
        // lines would pass a null field into the chain.
        this.errorState = bm.e_2.u(bm.e_2.s(bm.e_2.l(this.state), new LoadingTextState(null)), androidx.lifecycle.s0_2.a(this), bm.b0_2.a_2.b(startedPolicyCopy, 0, 0, 3, null), null);
    }

    @Override
    public void handleEvent(BaseViewModel.ScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Base handling runs before the Close and Next checks below.
        super.handleEvent(event);
        if (Intrinsics.areEqual(event, BaseViewModel.ScreenEvent.CloseEvent.INSTANCE)) {
            this.state.getValue();
        } else if (Intrinsics.areEqual(event, BaseViewModel.ScreenEvent.NextEvent.INSTANCE)) {
            this.state.getValue();
        }
    }
}
