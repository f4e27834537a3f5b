/*
 * Dagger factory that builds a new SdkFlowBottomSheetViewModel on each get() from thirteen
 * providers, resolving every one of them on each call. Read each Provider's type argument, not its
 * field name, to see what it supplies. The constructor's parameter order decides which view model
 * argument each provider feeds.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.AnalyticsTracker;

public final class SdkComponentFactory implements Factory {
	public final Provider<AnalyticsTracker> analyticsTracker;
	public final Provider<AuthHandler> bankSelector;
	public final Provider<GetFullEmissionUseCase> bmsSdkLauncher;
	public final Provider<ContextHolder> cardStore;
	public final Provider<ProvidedUseCase> dbStorage;
	public final Provider<Navigator> networkState;
	public final Provider<PaymentCache> orderHandler;
	public final Provider<LogoutHandler> paymentFlow;
	public final Provider<SessionFlowHandler> receiptBuilder;
	public final Provider<SdkStore> sPayDataContract;
	public final Provider<ActionDispatcher> sPaySdkReducer;
	public final Provider<ScreenContract> sPayStorage;
	public final Provider<SettingsStore> settingsStore;

	/**
	 * Parameter position maps straight to argument position: the fourth provider, stored in
	 * networkState, yields the Navigator that is passed fourth.
	 */
	public SdkComponentFactory(Provider<ScreenContract> provider, Provider<SdkStore> provider2, Provider<ActionDispatcher> provider3, Provider<Navigator> provider4, Provider<LogoutHandler> provider5, Provider<AuthHandler> provider6, Provider<GetFullEmissionUseCase> provider7, Provider<SettingsStore> provider8, Provider<AnalyticsTracker> provider9, Provider<SessionFlowHandler> provider10, Provider<PaymentCache> provider11, Provider<ContextHolder> provider12, Provider<ProvidedUseCase> provider13) {
		this.sPayStorage = provider;
		this.sPayDataContract = provider2;
		this.sPaySdkReducer = provider3;
		this.networkState = provider4;
		this.paymentFlow = provider5;
		this.bankSelector = provider6;
		this.bmsSdkLauncher = provider7;
		this.settingsStore = provider8;
		this.analyticsTracker = provider9;
		this.receiptBuilder = provider10;
		this.orderHandler = provider11;
		this.cardStore = provider12;
		this.dbStorage = provider13;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		// Resolution follows the view model's argument order, so a provider that throws stops all
		// later providers from being fetched.
		ScreenContract screenContract = this.sPayStorage.get();
		SdkStore sdkStore = this.sPayDataContract.get();
		ActionDispatcher actionDispatcher = this.sPaySdkReducer.get();
		Navigator navigator = this.networkState.get();
		LogoutHandler logoutHandler = this.paymentFlow.get();
		AuthHandler authHandler = this.bankSelector.get();
		GetFullEmissionUseCase getFullEmissionUseCase = this.bmsSdkLauncher.get();
		SettingsStore settingsStore = this.settingsStore.get();
		AnalyticsTracker analyticsTracker = this.analyticsTracker.get();
		SessionFlowHandler sessionFlowHandler = this.receiptBuilder.get();
		PaymentCache paymentCache = this.orderHandler.get();
		ContextHolder contextHolder = this.cardStore.get();
		// The local named receiptBuilder holds the ProvidedUseCase from dbStorage, while the
		// receiptBuilder field supplies the SessionFlowHandler fetched above.
		ProvidedUseCase receiptBuilder = this.dbStorage.get();
		// Values reach the constructor with no null checks of their own in this method.
		return new SdkFlowBottomSheetViewModel(screenContract, sdkStore, actionDispatcher, navigator, logoutHandler, authHandler, getFullEmissionUseCase, settingsStore, analyticsTracker, sessionFlowHandler, paymentCache, contextHolder, receiptBuilder);
	}
}
