/*
 * Builds an AppSettingsRepository through DataModule.provideSettingsRepository from a TimetableApi
 * and a PreferencesStore taken from providers. create wraps the providers, and provideRepository
 * runs the module call on given instances. get() resolves the providers and delegates to
 * provideRepository.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.AppSettingsRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory2 implements Factory<AppSettingsRepository> {

    private final DataModule module;

    private final Provider<TimetableApi> timetableApiProvider;

    private final Provider<PreferencesStore> preferencesStoreProvider;

    public RepositoryFactory2(DataModule module, Provider<TimetableApi> timetableApiProvider, Provider<PreferencesStore> preferencesStoreProvider) {
        this.module = module;
        this.timetableApiProvider = timetableApiProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static RepositoryFactory2 create(DataModule module, Provider<TimetableApi> timetableApiProvider, Provider<PreferencesStore> preferencesStoreProvider) {
        return new RepositoryFactory2(module, timetableApiProvider, preferencesStoreProvider);
    }

    public static AppSettingsRepository provideRepository(DataModule module, TimetableApi api, PreferencesStore preferencesStore) {
        // A null result from the module method raises a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(api, preferencesStore));
    }

    @Override
    public AppSettingsRepository get() {
        // Each call resolves both providers and invokes the module method again; no result is
        // kept.
        return provideRepository(module, timetableApiProvider.get(), preferencesStoreProvider.get());
    }

}
