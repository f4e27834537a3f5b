/*
 * A Dagger factory that builds a new SdkRepositoryAction from an SPayRepository and an
 * ActionDispatcher on each get call. The module is only null-checked, never asked to create
 * anything.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SPayInteractorFactory implements Factory {

    public final Provider<ActionDispatcher> sPaySdkReducerProvider;
    public final Provider<SPayRepository> sPayRepositoryProvider;
    public final PresenterModule host;

    public SPayInteractorFactory(PresenterModule presenterModule, Provider<SPayRepository> provider, Provider<ActionDispatcher> provider2) {
        this.host = presenterModule;
        this.sPayRepositoryProvider = provider;
        this.sPaySdkReducerProvider = provider2;
    }

    @Override
    public final Object get() {
        PresenterModule host = this.host;
        SPayRepository sPayRepository = this.sPayRepositoryProvider.get();
        ActionDispatcher sPaySdkReducer = this.sPaySdkReducerProvider.get();
        // getClass() serves here as a null check: it throws NullPointerException if the module is
        // null. It runs after both providers have already been called.
        host.getClass();
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        SdkRepositoryAction repositoryAction = new SdkRepositoryAction(sPayRepository, sPaySdkReducer);
        // Throws if the provided value is null; a freshly constructed object never is, so the new
        // action is returned.
        return Preconditions.checkNotNullFromProvides(repositoryAction);
    }
}
