package app.di3;

import app.error.TimetableApi;
import app.repository.TrainCategoryRepository2;
import app.storage.PreferencesStore;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import si.a_2;

/**
 * Provides TrainCategoryRepository2 through TravelModule.provideTravelRepository, combining the
 * API, the database repository and the preferences store.
 */
public final class DbRepositoryFactory implements d_2<TrainCategoryRepository2> {

    private final TravelModule module;

    private final a_2<TimetableApi> firstProvider;

    private final a_2<DatabaseRepository> secondProvider;

    private final a_2<PreferencesStore> thirdProvider;

    public DbRepositoryFactory(TravelModule module, a_2<TimetableApi> firstProvider, a_2<DatabaseRepository> secondProvider, a_2<PreferencesStore> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static DbRepositoryFactory create(TravelModule module, a_2<TimetableApi> firstProvider, a_2<DatabaseRepository> secondProvider, a_2<PreferencesStore> thirdProvider) {
        return new DbRepositoryFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The order is API, database, preferences. The three types differ, so a swapped argument does
     * not compile.
     */
    public static TrainCategoryRepository2 provideDbRepository(TravelModule module, TimetableApi api, DatabaseRepository databaseRepository, PreferencesStore preferencesStore) {
        return i_2.f(module.provideTravelRepository(api, databaseRepository, preferencesStore));
    }

    @Override
    public TrainCategoryRepository2 get() {
        // All three get() calls run on each call, in declaration order.
        return provideDbRepository(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }

}
