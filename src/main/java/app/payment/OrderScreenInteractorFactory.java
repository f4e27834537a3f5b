package app.payment;

import si.a_2;

import dagger.internal.Factory;

/**
 * Each get call pulls all four providers again and builds a new PayWithoutBnplViewModel.
 */
public final class OrderScreenInteractorFactory implements d_2 {

    public final a_2<Navigator> paymentRepositoryProvider;
    public final a_2<SdkStore> configProvider;
    public final a_2<ScreenContract> mapperProvider;
    public final a_2<ActionDispatcher> reducerProvider;

    public OrderScreenInteractorFactory(a_2<Navigator> provider,
                                        a_2<SdkStore> provider2,
                                        a_2<ScreenContract> provider3,
                                        a_2<ActionDispatcher> provider4) {
        this.paymentRepositoryProvider = provider;
        this.configProvider = provider2;
        this.mapperProvider = provider3;
        this.reducerProvider = provider4;
    }

    @Override
    public final Object get() {
        Navigator paymentRepository = this.paymentRepositoryProvider.get();
        SdkStore config = this.configProvider.get();
        ScreenContract mapper = this.mapperProvider.get();
        ActionDispatcher reducer = this.reducerProvider.get();
        // Field names differ from their types, so keep the constructor order: Navigator, SdkStore,
        // ScreenContract, ActionDispatcher.
        return new PayWithoutBnplViewModel(paymentRepository, config, mapper, reducer);
    }
}
