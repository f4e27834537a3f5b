/*
 * Dagger factory that, on each get call, fetches the current repository and action dispatcher from
 * their providers and wraps them in a new PaymentRetryUseCase.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SPayInteractorFactory2 implements Factory {

    public final PresenterModule module;

    public final Provider<SPayRepository> sPayRepositoryProvider;

    public final Provider<ActionDispatcher> sPaySdkReducerProvider;

    public SPayInteractorFactory2(PresenterModule module, Provider<SPayRepository> provider, Provider<ActionDispatcher> provider2) {
        this.module = module;
        this.sPayRepositoryProvider = provider;
        this.sPaySdkReducerProvider = provider2;
    }

    @Override
    public Object get() {
        PresenterModule presenterModule = this.module;
        SPayRepository sPayRepository = this.sPayRepositoryProvider.get();
        ActionDispatcher sPaySdkReducer = this.sPaySdkReducerProvider.get();
        // null check on the module
        presenterModule.getClass();
        // Both providers are resolved before the module check, so a failure in either provider
        // surfaces first; the result then passes checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(new PaymentRetryUseCase(sPayRepository, sPaySdkReducer));
    }
}
