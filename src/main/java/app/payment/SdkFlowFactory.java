/*
 * Dagger factory that resolves six providers on every get() and builds a new SdkFlow from them,
 * passing each value in constructor order.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkFlowFactory implements Factory {
	public final Provider<AuthHandler> bankSelector;
	public final Provider<CookieHandler> bmsConfig;
	public final Provider<SdkConfig> dynatraceUtil;
	public final Provider<SdkStore> sPayDataContract;
	public final Provider<ActionDispatcher> sPaySdkReducer;
	public final Provider<ScreenContract> sPayStorage;

	/**
	 * The raw Provider parameters are stored into typed fields with no checks, so a provider of
	 * the wrong type fails with ClassCastException only in get(), where its value is assigned to a
	 * typed local.
	 */
	public SdkFlowFactory(ProviderFactory providerFactory, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
		this.dynatraceUtil = providerFactory;
		this.sPayDataContract = provider;
		this.sPaySdkReducer = provider2;
		this.sPayStorage = provider3;
		this.bankSelector = provider4;
		this.bmsConfig = provider5;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		SdkConfig sdkConfig = dynatraceUtil.get();
		SdkStore sdkStore = sPayDataContract.get();
		ActionDispatcher actionDispatcher = sPaySdkReducer.get();
		ScreenContract screenContract = sPayStorage.get();
		AuthHandler authHandler = bankSelector.get();
		CookieHandler cookieHandler = bmsConfig.get();
		// No null checks are applied here; each value passes through exactly as resolved.
		return new SdkFlow(sdkConfig, sdkStore, actionDispatcher, screenContract, authHandler, cookieHandler);
	}
}
