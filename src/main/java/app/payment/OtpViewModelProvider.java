/*
 * A Dagger factory that builds a fresh SPayOtpViewModel on each get call from four providers:
 * configuration, store, screen contract and action dispatcher.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtpViewModelProvider implements Factory {
    public final Provider<SdkConfig> configProvider;
    public final Provider<SdkStore> dataContractProvider;
    public final Provider<ScreenContract> helperProvider;
    public final Provider<ActionDispatcher> reducerProvider;

    public OtpViewModelProvider(ProviderFactory providerFactory, Provider provider, Provider provider2, Provider provider3) {
        this.configProvider = providerFactory;
        this.dataContractProvider = provider;
        this.helperProvider = provider2;
        this.reducerProvider = provider3;
    }

    @Override
    public final Object get() {
        // The providers are queried starting with config, but the constructor takes store,
        // dispatcher, contract and then config. Keep this mapping when adding arguments.
        SdkConfig sdkConfig = this.configProvider.get();
        SdkStore sdkStore = this.dataContractProvider.get();
        ScreenContract screenContract = this.helperProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        return new SPayOtpViewModel(sdkStore, actionDispatcher, screenContract, sdkConfig);
    }
}
