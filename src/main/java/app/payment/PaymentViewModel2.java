package app.payment;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class PaymentViewModel2 extends FinalFragmentViewModel {
   public final StateFlow<UiText> state;

   public PaymentViewModel2(SdkStore sPayDataContract, ActionDispatcher sPaySdkReducer, ScreenContract sPayStorage, SdkConfig dynatraceUtil) {
      super(dynatraceUtil, sPayDataContract, sPaySdkReducer);
      Intrinsics.checkNotNullParameter(dynatraceUtil, "dynatraceUtil");
      Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
      Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
      Intrinsics.checkNotNullParameter(sPayStorage, "sPayStorage");
      // The argument order differs from the constructor's own parameter order.
      // State is null until the storage flow first emits. Bitmask 3 selects default timings for
      // both arguments, so collection of the upstream flow stops as soon as the last subscriber
      // leaves.
      this.state = SPayOtpFlows.otpErrorText(sPayStorage.observeState(), ViewModelKt.getViewModelScope(this));
   }
}
