/*
 * Dagger factory that builds a new SdkSession on each get() from four providers.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SdkSessionFactory implements Factory {
	public final Provider<SdkConfig> dynatraceUtil;
	public final Provider<SdkStore> sPayDataContract;
	public final Provider<ActionDispatcher> sPaySdkReducer;
	public final Provider<ScreenContract> sPayStorage;

	/**
	 * The first parameter supplies SdkConfig; the other three are raw and become typed only
	 * through the fields they fill.
	 */
	public SdkSessionFactory(ProviderFactory providerFactory, Provider provider, Provider provider2, Provider provider3) {
		this.dynatraceUtil = providerFactory;
		this.sPayDataContract = provider;
		this.sPaySdkReducer = provider2;
		this.sPayStorage = provider3;
	}

	@Override // javax.inject.Provider
	public final Object get() {
		SdkConfig sdkConfig = dynatraceUtil.get();
		SdkStore sdkStore = sPayDataContract.get();
		ActionDispatcher actionDispatcher = sPaySdkReducer.get();
		ScreenContract screenContract = sPayStorage.get();
		// The config is resolved first but passed last, which matches SdkSession's parameter order
		// rather than this constructor's.
		return new SdkSession(sdkStore, actionDispatcher, screenContract, sdkConfig);
	}
}
