/*
 * Dagger-style factory whose get() takes a Context and a ComponentLocator from its two providers
 * and hands them to ProviderModule.createEmptyProvider.
 */
package app.fingerprint;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ProviderModuleFactory implements dagger.internal.Factory<ValueSupplier> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ComponentLocator> locatorProvider;

    public ProviderModuleFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ComponentLocator> locatorProvider) {
        this.contextProvider = contextProvider;
        this.locatorProvider = locatorProvider;
    }

    public static ValueSupplier provideProvider(final Context context, final ComponentLocator componentLocator) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return (ValueSupplier) Preconditions.checkNotNull(ProviderModule.createEmptyProvider(context, componentLocator), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderModuleFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ComponentLocator> locatorProvider) {
        return new ProviderModuleFactory(contextProvider, locatorProvider);
    }

    @Override
    public ValueSupplier get() {
        // Both providers are queried on every call, and each call yields a new supplier.
        return provideProvider(contextProvider.get(), locatorProvider.get());
    }
}
