package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentUseCase extends UseCase<GetListOfCardsWithPurchaseParams, bm.c_2<? extends PayFlowState>> {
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
	public final bm.c_2 execute(Object obj) {
        GetListOfCardsWithPurchaseParams aGetListOfCardsWithPurchaseParams = (GetListOfCardsWithPurchaseParams) obj;
		// Each call wraps a new ListOfCardsCoroutine bound to this use case and the given params.
		return bm.e_2.n(new ListOfCardsCoroutine(this, aGetListOfCardsWithPurchaseParams, null));
	}
}
