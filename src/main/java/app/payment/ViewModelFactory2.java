package app.payment;

/**
 * Every get() creates a new CardSelectionViewModel.
 */
public final class ViewModelFactory2 implements id.d_2 {
    public final si.a_2<SdkConfig> configProvider;
    public final si.a_2<SdkStore> storeProvider;
    public final si.a_2<ScreenContract> contractProvider;
    public final si.a_2<ActionDispatcher> dispatcherProvider;

    public ViewModelFactory2(ProviderFactory configProvider, si.a_2 storeProvider, si.a_2 contractProvider, si.a_2 dispatcherProvider) {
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
        // The constructor takes store, dispatcher, contract, then config. This differs from the
        // order in which the providers are read.
        return new CardSelectionViewModel(store, dispatcher, contract, config);
    }
}
