/*
 * Dagger factory that creates a new CardSelectionViewModel on each get() from four provider
 * values.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory {
    public final Provider<SdkConfig> configProvider;
    public final Provider<SdkStore> storeProvider;
    public final Provider<ScreenContract> contractProvider;
    public final Provider<ActionDispatcher> dispatcherProvider;

    /**
     * configProvider takes a ProviderFactory, so each config is a fresh SdkConfig wrapping the
     * current SdkStore.
     */
    public ViewModelFactory2(ProviderFactory configProvider, Provider storeProvider, Provider contractProvider, Provider dispatcherProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.contractProvider = contractProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        SdkConfig config = this.configProvider.get();
        SdkStore store = this.storeProvider.get();
        ScreenContract contract = this.contractProvider.get();
        ActionDispatcher dispatcher = this.dispatcherProvider.get();
        // The providers are read as config, store, contract, dispatcher, but the constructor takes
        // them as store, dispatcher, contract, config; keep this argument order when editing
        // either side.
        return new CardSelectionViewModel(store, dispatcher, contract, config);
    }
}
