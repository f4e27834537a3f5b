/*
 * Supplies TrainCategoryRepository by passing a TimetableApi, a DatabaseRepository and a
 * PreferencesStore to ScheduleModule.provideScheduleRepository. The three providers are stored at
 * construction and resolved only in get(). PassengerInfoFactory takes TrainCategoryRepository from
 * a provider and builds from the same module type, so this factory can supply one of its inputs.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.TrainCategoryRepository;
import app.storage.PreferencesStore;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory<TrainCategoryRepository> {
  private final ScheduleModule module;

  private final Provider<TimetableApi> timetableApi;

  private final Provider<DatabaseRepository> databaseRepository;

  private final Provider<PreferencesStore> preferencesStore;

  public SyncRepositoryFactory(
      ScheduleModule module, Provider<TimetableApi> timetableApi,
      Provider<DatabaseRepository> databaseRepository, Provider<PreferencesStore> preferencesStore) {
    this.module = module;
    this.timetableApi = timetableApi;
    this.databaseRepository = databaseRepository;
    this.preferencesStore = preferencesStore;
  }

  public static SyncRepositoryFactory create(
      ScheduleModule module, Provider<TimetableApi> timetableApi,
      Provider<DatabaseRepository> databaseRepository, Provider<PreferencesStore> preferencesStore) {
    return new SyncRepositoryFactory(module, timetableApi, databaseRepository, preferencesStore);
  }

  public static TrainCategoryRepository provideTrainCategoryRepository(
      ScheduleModule instance, TimetableApi timetableApi, DatabaseRepository databaseRepository,
      PreferencesStore preferencesStore) {
    // Throws NullPointerException if provideScheduleRepository returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideScheduleRepository(timetableApi, databaseRepository, preferencesStore));
  }

  @Override
  public TrainCategoryRepository get() {
    // Providers are resolved API first, then database, then preferences. An exception from any of
    // them ends the call before the module is reached, and no repository is cached between calls.
    return provideTrainCategoryRepository(module, timetableApi.get(), databaseRepository.get(), preferencesStore.get());
  }
}
