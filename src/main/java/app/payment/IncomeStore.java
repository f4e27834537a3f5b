package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the income screen state. Writers use the mutable flow and observers get the read-only view
 * of it.
 */
public final class IncomeStore implements ScreenContract {
    public final MutableStateFlow<IncomeState> incomeState;
    public final StateFlow<IncomeState> incomeFlow;

    public IncomeStore() {
        MutableStateFlow<IncomeState> stateFlow = StateFlowKt.MutableStateFlow(new IncomeState(PayFlowState.Idle.instance));
        this.incomeState = stateFlow;
        this.incomeFlow = FlowKt.asStateFlow(this.incomeState);
    }

    @Override
    public final StateFlow<IncomeState> observeState() {
        return this.incomeFlow;
    }

    @Override
    public final void reset() {
        // Builds a fresh value from Idle instead of copying the current one, unlike handleAction.
        IncomeState state = new IncomeState(PayFlowState.Idle.instance);
        Intrinsics.checkNotNullParameter(state, "income");
        this.incomeState.setValue(state);
    }

    @Override
    public final IncomeState getState() {
        return this.incomeFlow.getValue();
    }

    @Override
    public final void handleAction(PayFlowState state) {
        Intrinsics.checkNotNullParameter(state, "income");
        MutableStateFlow<IncomeState> flow = this.incomeState;
        // Derives the new value from the current one and supplies only the pay-flow state.
        flow.setValue(IncomeState.copy(flow.getValue(), state, null, null, 6));
    }

    @Override
    public final void setState(IncomeState state) {
        Intrinsics.checkNotNullParameter(state, "income");
        this.incomeState.setValue(state);
    }

    @Override
    public final void showMessage(String message) {
        MutableStateFlow<IncomeState> flow = this.incomeState;
        // Supplies only the message. Unlike the other setters, it passes null through without a
        // check.
        flow.setValue(IncomeState.copy(flow.getValue(), null, message, null, 5));
    }
}
