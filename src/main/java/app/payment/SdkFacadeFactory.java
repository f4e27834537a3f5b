/*
 * Implements Dagger's Factory for an action handler: the providers given at construction are held
 * and resolved only when get() is called, so nothing is created while the graph is being wired.
 */
package app.payment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an SPayActionHandler from five providers. Each get() constructs a new handler before
 * passing it to Preconditions.checkNotNullFromProvides.
 */
public final class SdkFacadeFactory implements Factory {
    public final PresenterModule module;
    public final Provider<AuthHandler> authHandlerProvider;
    public final Provider<FeatureHandlers> featuresHandlerProvider;
    /**
     * Named metricUtilProvider but supplies a Navigator; its value becomes the handler's fifth
     * constructor argument.
     */
    public final Provider<Navigator> metricUtilProvider;
    public final Provider<ActionDispatcher> sPaySdkReducerProvider;
    public final Provider<SPayRepository> sPayRepositoryProvider;

    /**
     * Parameter order (module, repository, dispatcher, features, auth, navigator) differs from the
     * field order; callers must follow this parameter order.
     */
    public SdkFacadeFactory(PresenterModule module, Provider<SPayRepository> sPayRepositoryProvider,
                            Provider<ActionDispatcher> sPaySdkReducerProvider, Provider<FeatureHandlers> featuresHandlerProvider,
                            Provider<AuthHandler> authHandlerProvider, Provider<Navigator> metricUtilProvider) {
        this.module = module;
        this.sPayRepositoryProvider = sPayRepositoryProvider;
        this.sPaySdkReducerProvider = sPaySdkReducerProvider;
        this.featuresHandlerProvider = featuresHandlerProvider;
        this.authHandlerProvider = authHandlerProvider;
        this.metricUtilProvider = metricUtilProvider;
    }

    @Override
    public final Object get() {
        // All five providers are queried before any null check, so a provider returning null is
        // reported only after the later providers have already run.
        SPayRepository sPayRepository = this.sPayRepositoryProvider.get();
        ActionDispatcher sPaySdkHandler = this.sPaySdkReducerProvider.get();
        FeatureHandlers featuresHandler = this.featuresHandlerProvider.get();
        AuthHandler authHandler = this.authHandlerProvider.get();
        Navigator metricUtil = this.metricUtilProvider.get();

        // A null from any provider throws at its matching check, with that parameter's name as the
        // message, e.g. sPaySdkReducer for the dispatcher.
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkHandler, "sPaySdkReducer");
        Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
        Intrinsics.checkNotNullParameter(authHandler, "authHandler");
        Intrinsics.checkNotNullParameter(metricUtil, "metricUtil");
        return Preconditions.checkNotNullFromProvides(new SPayActionHandler(sPayRepository, sPaySdkHandler, featuresHandler, authHandler, metricUtil));
    }
}
