/*
 * A zero-argument action that starts the OTP flow for a card screen with the given OTP parameters.
 */
package app.payment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class StartOtpFlowAction extends Lambda implements Function0 {
    public final CreateOtpSdkUseCaseParams params;
    public final CardScreen viewModel;

    public StartOtpFlowAction(CardScreen cardScreen, CreateOtpSdkUseCaseParams createOtpSdkUseCaseParams) {
        super(0);
        this.viewModel = cardScreen;
        this.params = createOtpSdkUseCaseParams;
    }

    @Override
    public final Object invoke() {
        // Launches OtpFlowJob in the view model's scope and returns at once without waiting. The
        // job is cancelled when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OtpFlowJob(this.viewModel, this.params, null));
        return Unit.INSTANCE;
    }
}
