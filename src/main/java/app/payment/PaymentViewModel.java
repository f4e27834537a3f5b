/*
 * View model built on SdkReducerViewModel that adds a loading flag, exposed as a read-only
 * StateFlow.
 */
package app.payment;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModel extends SdkReducerViewModel {
	/**
	 * The flag starts as a ConsumableValue holding false, and only the read-only view of the
	 * mutable flow is stored.
	 */
	public final StateFlow<ConsumableValue<Boolean>> loading = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new ConsumableValue<>(Boolean.valueOf(false))));

	public PaymentViewModel(SdkConfig sdkConfig, SdkStore sdkStore, ActionDispatcher actionDispatcher) {
		super(sdkConfig, sdkStore, actionDispatcher);
		// These checks run after super() has already received the arguments, because Java requires
		// the superclass call to come first.
		Intrinsics.checkNotNullParameter(sdkConfig, "dynatraceUtil");
		Intrinsics.checkNotNullParameter(sdkStore, "sPayDataContract");
		Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
	}
}
