/*
 * A Dagger factory that builds a new PayWithoutBnplViewModel on every get call. It takes a
 * Navigator, an SdkStore, a ScreenContract and an ActionDispatcher from its four providers in that
 * order and passes them to the constructor by position.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderScreenInteractorFactory implements Factory {

    public final Provider<Navigator> paymentRepositoryProvider;
    public final Provider<SdkStore> configProvider;
    public final Provider<ScreenContract> mapperProvider;
    public final Provider<ActionDispatcher> reducerProvider;

    public OrderScreenInteractorFactory(Provider<Navigator> provider,
                                        Provider<SdkStore> provider2,
                                        Provider<ScreenContract> provider3,
                                        Provider<ActionDispatcher> provider4) {
        this.paymentRepositoryProvider = provider;
        this.configProvider = provider2;
        this.mapperProvider = provider3;
        this.reducerProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each provider is asked once per call, so whether a dependency is shared or fresh depends
        // on that provider's own scoping.
        Navigator paymentRepository = this.paymentRepositoryProvider.get();
        SdkStore config = this.configProvider.get();
        ScreenContract mapper = this.mapperProvider.get();
        ActionDispatcher reducer = this.reducerProvider.get();
        // The local names follow the provider fields, not the types; what matters is the argument
        // order, which must match the constructor's parameter order.
        return new PayWithoutBnplViewModel(paymentRepository, config, mapper, reducer);
    }
}
