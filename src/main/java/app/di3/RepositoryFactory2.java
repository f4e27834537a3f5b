package app.di3;

import app.error.TimetableApi;
import app.repository.AppSettingsRepository;
import app.storage.PreferencesStore;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Provides AppSettingsRepository through DataModule.provideSettingsRepository from a TimetableApi
 * and a PreferencesStore.
 */
public final class RepositoryFactory2 implements d_2<AppSettingsRepository> {

    private final DataModule module;

    private final a_2<TimetableApi> firstProvider;

    private final a_2<PreferencesStore> secondProvider;

    public RepositoryFactory2(DataModule module, a_2<TimetableApi> firstProvider, a_2<PreferencesStore> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryFactory2 create(DataModule module, a_2<TimetableApi> firstProvider, a_2<PreferencesStore> secondProvider) {
        return new RepositoryFactory2(module, firstProvider, secondProvider);
    }

    /**
     * The API goes first and the store second, matching the module method's parameters.
     */
    public static AppSettingsRepository provideRepository(DataModule module, TimetableApi api, PreferencesStore preferencesStore) {
        return i_2.f(module.provideSettingsRepository(api, preferencesStore));
    }

    @Override
    public AppSettingsRepository get() {
        // Both get() calls run on every call, before the module method.
        return provideRepository(module, firstProvider.get(), secondProvider.get());
    }

}
