/*
 * Dagger factory that assembles a ContinuePaymentActionUseCase from four providers, resolving each
 * one on every get() so that each call yields a new instance; the module itself only has to be
 * non-null.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentScreenFactory implements Factory {
	public final PresenterModule module;
	public final Provider<OrderScreenInteractor> orderScreenInteractor;
	public final Provider<SPayRepository> sPayRepository;
	public final Provider<SdkStore> sPayDataContract;
	public final Provider<ScreenContract> sPayStorage;

	public PaymentScreenFactory(PresenterModule presenterModule, Provider<SPayRepository> provider, Provider<SdkStore> provider2, Provider<ScreenContract> provider3, Provider<OrderScreenInteractor> provider4) {
		this.module = presenterModule;
		this.sPayRepository = provider;
		this.sPayDataContract = provider2;
		this.sPayStorage = provider3;
		this.orderScreenInteractor = provider4;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		PresenterModule presenterModule = this.module;
		// All four dependencies are fetched before any null check, in constructor order:
		// repository, store, screen contract, then interactor.
		SPayRepository sPayRepository = this.sPayRepository.get();
		SdkStore sdkStore = this.sPayDataContract.get();
		ScreenContract screenContract = this.sPayStorage.get();
		OrderScreenInteractor orderScreenInteractor = this.orderScreenInteractor.get();
		presenterModule.getClass();
		// Each check throws with its own parameter label, so the message identifies which of the
		// four dependencies was null.
		Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
		Intrinsics.checkNotNullParameter(sdkStore, "sPayDataContract");
		Intrinsics.checkNotNullParameter(screenContract, "sPayStorage");
		Intrinsics.checkNotNullParameter(orderScreenInteractor, "orderScreenInteractor");
		// Arguments keep the same order as the constructor's providers, and the provides check
		// only passes the new object through.
		return Preconditions.checkNotNullFromProvides(new ContinuePaymentActionUseCase(sPayRepository, sdkStore, screenContract, orderScreenInteractor));
	}
}
