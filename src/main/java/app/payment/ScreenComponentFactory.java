/*
 * Dagger factory that builds a new OrderViewModel on each get() from six providers, asking each
 * one for a value in the order the constructor takes them.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenComponentFactory implements Factory {
    public final Provider<SdkConfig> sdkConfigProvider;
    public final Provider<SdkStore> sdkStoreProvider;
    public final Provider<FeatureHandlers> featureHandlersProvider;
    public final Provider<ScreenContract> screenContractProvider;
    public final Provider<ActionDispatcher> actionDispatcherProvider;
    /**
     * Set from the otpHandlerProvider parameter; its value becomes the last OrderViewModel
     * argument.
     */
    public final Provider<AuthHandler> authHandlerProvider;

    /**
     * The first argument is typed as ProviderFactory, so the SdkConfig comes from that factory,
     * which wraps an SdkStore in a new SdkConfig per call; the other providers arrive as raw
     * Provider.
     */
    public ScreenComponentFactory(ProviderFactory sdkConfigProvider,
                         Provider sdkStoreProvider,
                         Provider featureHandlersProvider,
                         Provider screenContractProvider,
                         Provider actionDispatcherProvider,
                         Provider otpHandlerProvider) {
        this.sdkConfigProvider = sdkConfigProvider;
        this.sdkStoreProvider = sdkStoreProvider;
        this.featureHandlersProvider = featureHandlersProvider;
        this.screenContractProvider = screenContractProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.authHandlerProvider = otpHandlerProvider;
    }

    @Override
    public Object get() {
        return new OrderViewModel(
                sdkConfigProvider.get(),
                sdkStoreProvider.get(),
                featureHandlersProvider.get(),
                screenContractProvider.get(),
                actionDispatcherProvider.get(),
                authHandlerProvider.get()
        );
    }
}
