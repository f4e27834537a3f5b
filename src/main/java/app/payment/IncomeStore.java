/*
 * Keeps one ScreenOutcome in a MutableStateFlow that starts at an Idle outcome, and hands
 * observers a read-only StateFlow view of it. Writers either replace the whole outcome (setState,
 * reset) or build a new one from the current value with copy$default, passing only a new state
 * (handleAction) or only a message (showMessage).
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class IncomeStore implements ScreenContract {
    public final MutableStateFlow<ScreenOutcome> incomeState;
    public final StateFlow<ScreenOutcome> incomeFlow;

    public IncomeStore() {
        MutableStateFlow<ScreenOutcome> stateFlow = StateFlowKt.MutableStateFlow(new ScreenOutcome(PayFlowState.Idle.INSTANCE));
        this.incomeState = stateFlow;
        this.incomeFlow = FlowKt.asStateFlow(this.incomeState);
    }

    @Override
    public final StateFlow<ScreenOutcome> observeState() {
        return this.incomeFlow;
    }

    @Override
    public final void reset() {
        // Builds a new Idle outcome instead of copying the current value, so nothing from the
        // previous outcome is carried over by this method.
        ScreenOutcome state = new ScreenOutcome(PayFlowState.Idle.INSTANCE);
        Intrinsics.checkNotNullParameter(state, "income");
        this.incomeState.setValue(state);
    }

    @Override
    public final ScreenOutcome getState() {
        return this.incomeFlow.getValue();
    }

    @Override
    public final void handleAction(PayFlowState state) {
        Intrinsics.checkNotNullParameter(state, "income");
        MutableStateFlow<ScreenOutcome> flow = this.incomeState;
        // Reads the current value and then writes the copy; the new state goes in the first
        // argument, with null and the mask 6 for the rest.
        flow.setValue(ScreenOutcome.copy$default(flow.getValue(), state, null, null, 6));
    }

    @Override
    public final void setState(ScreenOutcome state) {
        Intrinsics.checkNotNullParameter(state, "income");
        this.incomeState.setValue(state);
    }

    @Override
    public final void showMessage(String message) {
        MutableStateFlow<ScreenOutcome> flow = this.incomeState;
        // The message goes in the second argument of copy$default; unlike the other setters this
        // method performs no null check, so a null message is passed through.
        flow.setValue(ScreenOutcome.copy$default(flow.getValue(), null, message, null, 5));
    }
}
