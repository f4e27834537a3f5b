/*
 * Yields a PreferencesStore made by DataModule.provideSharedAppPrefs from a Context supplied by
 * firstProvider, with get() resolving that Context on each call.
 */
package app.di3;

import android.content.Context;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory2 implements Factory<PreferencesStore> {

    private final DataModule module;

    private final Provider<Context> firstProvider;

    public StorageFactory2(DataModule module, Provider<Context> firstProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
    }

    public static StorageFactory2 create(DataModule module, Provider<Context> firstProvider) {
        return new StorageFactory2(module, firstProvider);
    }

    public static PreferencesStore provideStorage(DataModule module, Context context) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSharedAppPrefs(context));
    }

    @Override
    public PreferencesStore get() {
        // The Context is fetched from the provider every time, not stored in the factory.
        return provideStorage(module, firstProvider.get());
    }

}
