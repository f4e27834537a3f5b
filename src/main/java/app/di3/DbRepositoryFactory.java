/*
 * Supplies a TrainCategoryRepository2 by taking a TimetableApi, a DatabaseRepository and a
 * PreferencesStore from providers and passing them to TravelModule.provideTravelRepository. create
 * builds the factory around the providers, and the static provide method runs the module call on
 * instances already in hand. get() resolves the providers and then calls that static method.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.TrainCategoryRepository2;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

public final class DbRepositoryFactory implements Factory<TrainCategoryRepository2> {

    private final TravelModule module;

    private final Provider<TimetableApi> timetableApiProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<PreferencesStore> preferencesStoreProvider;

    public DbRepositoryFactory(TravelModule module, Provider<TimetableApi> timetableApiProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<PreferencesStore> preferencesStoreProvider) {
        this.module = module;
        this.timetableApiProvider = timetableApiProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static DbRepositoryFactory create(TravelModule module, Provider<TimetableApi> timetableApiProvider, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<PreferencesStore> preferencesStoreProvider) {
        return new DbRepositoryFactory(module, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider);
    }

    public static TrainCategoryRepository2 provideTrainCategoryRepository2(TravelModule module, TimetableApi api, DatabaseRepository databaseRepository, PreferencesStore preferencesStore) {
        // Throws a NullPointerException if the module method returns null, so a null from
        // provideTravelRepository fails here rather than where the repository is used.
        return Preconditions.checkNotNullFromProvides(module.provideTravelRepository(api, databaseRepository, preferencesStore));
    }

    @Override
    public TrainCategoryRepository2 get() {
        // Providers are resolved in parameter order, and the module method runs again on each
        // call; this factory caches nothing.
        return provideTrainCategoryRepository2(module, timetableApiProvider.get(), databaseRepositoryProvider.get(), preferencesStoreProvider.get());
    }

}
