package app.payment;

public final class InteractorFactory implements id.d_2 {
    public final si.a_2<SdkStore> payDataProvider;
    public final si.a_2<ActionDispatcher> reducerProvider;
    public final si.a_2<SdkConfig> stateProvider;
    public final si.a_2<ScreenContract> viewStateProvider;

    public InteractorFactory(ProviderFactory contextSiProvider, si.a_2 payDataProvider, si.a_2 reducerProvider, si.a_2 viewStateProvider) {
        this.stateProvider = contextSiProvider;
        this.payDataProvider = payDataProvider;
        this.reducerProvider = reducerProvider;
        this.viewStateProvider = viewStateProvider;
    }

    @Override
    public final Object get() {
        SdkConfig sdkConfig = this.stateProvider.get();
        SdkStore sdkStore = this.payDataProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        ScreenContract screenContract = this.viewStateProvider.get();
        return new PaymentViewModel2(sdkStore, actionDispatcher, screenContract, sdkConfig);
    }
}
