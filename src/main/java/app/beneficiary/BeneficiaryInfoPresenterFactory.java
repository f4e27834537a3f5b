/*
 * Supplies BeneficiaryInfoPresenter instances for dependency injection. The constructor stores
 * four providers. Each get() pulls one value from every provider and passes them, in a fixed
 * order, to the static builder, which calls the presenter constructor. The static create and
 * provide methods let callers build the factory or the presenter without an existing instance.
 */
package app.beneficiary;

import app.checkout.ExpressPassengerStore;

import app.checkout.BenefitsUseCase;

import app.drawer.DrawerScreenController;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.beneficiaryinfo.BeneficiaryInfoPresenter;

import app.share.ResourceProvider;

import javax.inject.Provider;

public final class BeneficiaryInfoPresenterFactory implements Factory<BeneficiaryInfoPresenter> {
	private final Provider<ExpressPassengerStore> expressPassengerStoreProvider;
	private final Provider<BenefitsUseCase> benefitsUseCaseProvider;
	private final Provider<DrawerScreenController> currentScreenControllerProvider;
	private final Provider<ResourceProvider> resourceProviderProvider;

	/**
	 * Keeps the providers unresolved; nothing is requested from them until get() runs.
	 */
	public BeneficiaryInfoPresenterFactory(Provider<ExpressPassengerStore> expressPassengerStoreProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<DrawerScreenController> currentScreenControllerProvider, Provider<ResourceProvider> resourceProviderProvider) {
		this.expressPassengerStoreProvider = expressPassengerStoreProvider;
		this.benefitsUseCaseProvider = benefitsUseCaseProvider;
		this.currentScreenControllerProvider = currentScreenControllerProvider;
		this.resourceProviderProvider = resourceProviderProvider;
	}

	public static BeneficiaryInfoPresenterFactory create(
			Provider<ExpressPassengerStore> expressPassengerStoreProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<DrawerScreenController> currentScreenControllerProvider, Provider<ResourceProvider> resourceProviderProvider) {
		return new BeneficiaryInfoPresenterFactory(expressPassengerStoreProvider, benefitsUseCaseProvider, currentScreenControllerProvider, resourceProviderProvider);
	}

	/**
	 * Argument order must match the presenter constructor: store, benefits use case, screen
	 * controller, resources.
	 */
	public static BeneficiaryInfoPresenter provideBeneficiaryInfoPresenter(
			ExpressPassengerStore expressPassengerStore, BenefitsUseCase benefitsUseCase, DrawerScreenController currentScreenController, ResourceProvider resourceProvider) {
		return new BeneficiaryInfoPresenter(expressPassengerStore, benefitsUseCase, currentScreenController, resourceProvider);
	}

	@Override
	public BeneficiaryInfoPresenter get() {
		// Each call asks every provider again, so whether presenters share dependencies depends on
		// how each provider is scoped.
		return provideBeneficiaryInfoPresenter(expressPassengerStoreProvider.get(), benefitsUseCaseProvider.get(), currentScreenControllerProvider.get(), resourceProviderProvider.get());
	}
}
