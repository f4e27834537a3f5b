package app.payment;

/**
 * Every get() builds a new OrderViewModel from the current values of all six providers.
 */
public final class ScreenComponentFactory implements id.d_2 {
    public final si.a_2<SdkConfig> sdkConfigProvider;
    public final si.a_2<SdkStore> sdkStoreProvider;
    public final si.a_2<FeatureHandlers> featureHandlersProvider;
    public final si.a_2<ScreenContract> screenContractProvider;
    public final si.a_2<ActionDispatcher> actionDispatcherProvider;
    public final si.a_2<AuthHandler> authHandlerProvider;

    public ScreenComponentFactory(ProviderFactory sdkConfigProvider,
                         si.a_2 sdkStoreProvider,
                         si.a_2 featureHandlersProvider,
                         si.a_2 screenContractProvider,
                         si.a_2 actionDispatcherProvider,
                         si.a_2 otpHandlerProvider) {
        this.sdkConfigProvider = sdkConfigProvider;
        this.sdkStoreProvider = sdkStoreProvider;
        this.featureHandlersProvider = featureHandlersProvider;
        this.screenContractProvider = screenContractProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        // The otpHandlerProvider argument becomes authHandlerProvider.
        this.authHandlerProvider = otpHandlerProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the OrderViewModel constructor, because the adjacent
        // providers must not be swapped.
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
