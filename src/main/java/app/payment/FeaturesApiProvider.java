/*
 * A Dagger factory for an AuthHandler. Each get call builds a new AuthHandlerImpl from the context
 * and feature handlers currently supplied by its two providers.
 */
package app.payment;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeaturesApiProvider implements Factory {
    public final ErrorModule module;
    public final Provider<Context> contextProvider;
    public final Provider<FeatureHandlers> featuresHandlerProvider;

    public FeaturesApiProvider(ErrorModule module,
                               Provider<Context> contextProvider,
                               Provider<FeatureHandlers> featuresHandlerProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.featuresHandlerProvider = featuresHandlerProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: every call reads both providers again and returns a fresh instance.
        // Dagger's non-null check guards the provided value.
        return (AuthHandler) Preconditions.checkNotNullFromProvides(new AuthHandlerImpl(
                this.contextProvider.get(),
                this.featuresHandlerProvider.get()));
    }

}
