/*
 * Dagger factory that builds a new PaymentViewModel2 from four providers on every get call.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InteractorFactory implements Factory {
    public final Provider<SdkStore> payDataProvider;
    public final Provider<ActionDispatcher> reducerProvider;
    /**
     * Despite its name, this field supplies SdkConfig, and it receives the constructor argument
     * named contextSiProvider.
     */
    public final Provider<SdkConfig> stateProvider;
    public final Provider<ScreenContract> viewStateProvider;

    public InteractorFactory(ProviderFactory contextSiProvider, Provider payDataProvider, Provider reducerProvider, Provider viewStateProvider) {
        this.stateProvider = contextSiProvider;
        this.payDataProvider = payDataProvider;
        this.reducerProvider = reducerProvider;
        this.viewStateProvider = viewStateProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in this order, but the constructor takes store, dispatcher,
        // screen contract and then config, so keep the argument order when editing.
        SdkConfig sdkConfig = this.stateProvider.get();
        SdkStore sdkStore = this.payDataProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        ScreenContract screenContract = this.viewStateProvider.get();
        return new PaymentViewModel2(sdkStore, actionDispatcher, screenContract, sdkConfig);
    }
}
