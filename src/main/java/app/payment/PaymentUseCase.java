/*
 * Use case that maps purchase parameters to a cold Flow of payment states; no work runs until that
 * flow is collected.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentUseCase extends UseCase<GetListOfCardsWithPurchaseParams, kotlinx.coroutines.flow.Flow<? extends PayFlowState>> {
	public final SPayRepository sPayRepository;
	public final SdkStore sPayDataContract;
	public final ActionDispatcher sPaySdkReducer;

	public PaymentUseCase(SPayRepository sPayRepository, SdkStore sdkStore, ActionDispatcher actionDispatcher) {
		Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
		Intrinsics.checkNotNullParameter(sdkStore, "sPayDataContract");
		Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
		this.sPayRepository = sPayRepository;
		this.sPayDataContract = sdkStore;
		this.sPaySdkReducer = actionDispatcher;
	}

	@Override // app.payment.UseCase
	public final kotlinx.coroutines.flow.Flow<? extends PayFlowState> execute(Object obj) {
        // Any argument of a different type fails here with ClassCastException.
        GetListOfCardsWithPurchaseParams aGetListOfCardsWithPurchaseParams = (GetListOfCardsWithPurchaseParams) obj;
		// flow() runs its block again for each collector, so every collection starts a new
		// ListOfCardsCoroutine with this use case and the same parameters.
		return kotlinx.coroutines.flow.FlowKt.flow(new ListOfCardsCoroutine(this, aGetListOfCardsWithPurchaseParams, null));
	}
}
