package app.di3;

import android.content.Context;
import app.storage.PreferencesStore;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Provides the PreferencesStore through DataModule.provideSharedAppPrefs, which needs only a
 * Context.
 */
public final class StorageFactory2 implements d_2<PreferencesStore> {

    private final DataModule module;

    private final a_2<Context> firstProvider;

    public StorageFactory2(DataModule module, a_2<Context> firstProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
    }

    public static StorageFactory2 create(DataModule module, a_2<Context> firstProvider) {
        return new StorageFactory2(module, firstProvider);
    }

    public static PreferencesStore provideStorage(DataModule module, Context context) {
        return i_2.f(module.provideSharedAppPrefs(context));
    }

    @Override
    public PreferencesStore get() {
        // The Context is taken from firstProvider on every call.
        return provideStorage(module, firstProvider.get());
    }

}
