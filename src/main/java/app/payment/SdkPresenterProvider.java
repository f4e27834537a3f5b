/*
 * A Dagger factory for SPayStateHandler. Its get pulls the repository, action dispatcher, feature
 * handlers and cookie handler from their providers, checks each for null, and constructs a new
 * handler from them. The module is only null-checked and does not affect the result.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SdkPresenterProvider implements Factory {
    public final Provider<CookieHandler> cookieHandlerProvider;
    public final PresenterModule module;
    public final Provider<FeatureHandlers> featuresHandlerProvider;
    public final Provider<SPayRepository> repositoryProvider;
    public final Provider<ActionDispatcher> reducerProvider;

    public SdkPresenterProvider(PresenterModule presenterModule, Provider<SPayRepository> provider, Provider<ActionDispatcher> provider2, Provider<FeatureHandlers> provider3, Provider<CookieHandler> provider4) {
        this.module = presenterModule;
        this.repositoryProvider = provider;
        this.reducerProvider = provider2;
        this.featuresHandlerProvider = provider3;
        this.cookieHandlerProvider = provider4;
    }

    @Override
    public final Object get() {
        PresenterModule presenterModule = this.module;
        // All four providers are queried before any null check, so a provider that throws fails
        // the call before the module or values are checked.
        SPayRepository sPayRepository = this.repositoryProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        FeatureHandlers featureHandlers = this.featuresHandlerProvider.get();
        CookieHandler cookieHandler = this.cookieHandlerProvider.get();
        presenterModule.getClass();
        // The check names follow the handler's parameter names, so a failure message says
        // sPaySdkReducer or setCookieHandler rather than the field names used here.
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
        Intrinsics.checkNotNullParameter(featureHandlers, "featuresHandler");
        Intrinsics.checkNotNullParameter(cookieHandler, "setCookieHandler");
        // Each get returns a new handler. The result is also checked for null, as a provides
        // method requires.
        return Preconditions.checkNotNullFromProvides(new SPayStateHandler(sPayRepository, actionDispatcher, featureHandlers, cookieHandler));
    }
}
