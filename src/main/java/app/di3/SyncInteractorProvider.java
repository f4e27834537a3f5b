/*
 * Supplies a StationDictionaryRepository from StationsModule2.provideStationsRepository, combining
 * a TimetableApi, a DatabaseRepository and a PreferencesStore. Every signature takes them in that
 * order, and get resolves them left to right on each call before delegating to the static
 * provideStationDictionaryRepository. NotificationPresenterProvider takes this repository type as
 * an input to its StationsInteractor.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.StationDictionaryRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SyncInteractorProvider implements Factory<StationDictionaryRepository> {
  private final StationsModule2 module;

  private final Provider<TimetableApi> sourceProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<PreferencesStore> settingsProvider;

  public SyncInteractorProvider(StationsModule2 module,
      Provider<TimetableApi> sourceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PreferencesStore> settingsProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SyncInteractorProvider create(StationsModule2 module,
      Provider<TimetableApi> sourceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PreferencesStore> settingsProvider) {
    return new SyncInteractorProvider(module, sourceProvider, databaseRepositoryProvider, settingsProvider);
  }

  /**
   * Static form for resolved values; a null from the module method becomes a NullPointerException
   * here.
   */
  public static StationDictionaryRepository provideStationDictionaryRepository(StationsModule2 module,
      TimetableApi source, DatabaseRepository databaseRepository, PreferencesStore settings) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsRepository(source, databaseRepository, settings));
  }

  @Override
  public StationDictionaryRepository get() {
    // Each call invokes the module method again; this class caches no repository.
    return provideStationDictionaryRepository(module, sourceProvider.get(), databaseRepositoryProvider.get(), settingsProvider.get());
  }
}
