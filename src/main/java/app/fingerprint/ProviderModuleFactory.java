package app.fingerprint;

import android.content.Context;

import id.i_2;

public final class ProviderModuleFactory implements id.d_2<ValueSupplier> {
    private final si.a_2<Context> contextProvider;

    private final si.a_2<ComponentLocator> locatorProvider;

    public ProviderModuleFactory(si.a_2<Context> contextProvider, si.a_2<ComponentLocator> locatorProvider) {
        this.contextProvider = contextProvider;
        this.locatorProvider = locatorProvider;
    }

    public static ValueSupplier provideProvider(final Context context, final ComponentLocator componentLocator) {
        return (ValueSupplier) i_2.c(ProviderModule.createEmptyProvider(context, componentLocator), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderModuleFactory create(si.a_2<Context> contextProvider, si.a_2<ComponentLocator> locatorProvider) {
        return new ProviderModuleFactory(contextProvider, locatorProvider);
    }

    @Override
    public ValueSupplier get() {
        return provideProvider(contextProvider.get(), locatorProvider.get());
    }
}
