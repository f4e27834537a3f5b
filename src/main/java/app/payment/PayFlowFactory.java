/*
 * Dagger factory that combines a repository and an action dispatcher into a new SdkActionHandler
 * on each get call, checking both for null first.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayFlowFactory implements Factory {
    public final PresenterModule module;
    public final Provider<ActionDispatcher> reducerProvider;
    public final Provider<SPayRepository> repositoryProvider;

    public PayFlowFactory(PresenterModule presenterModule, Provider<SPayRepository> repositoryProvider, Provider<ActionDispatcher> reducerProvider) {
        this.module = presenterModule;
        this.repositoryProvider = repositoryProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public final Object get() {
        PresenterModule presenterModule = this.module;
        SPayRepository sPayRepository = this.repositoryProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        // This call makes a null module fail before construction, and no module method is called.
        presenterModule.getClass();
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
        // checkNotNullFromProvides rejects a null result with an error naming the provides-method
        // contract.
        return Preconditions.checkNotNullFromProvides(new SdkActionHandler(sPayRepository, actionDispatcher));
    }
}
