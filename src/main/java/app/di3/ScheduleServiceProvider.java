/*
 * Supplies a FavoritesRepository from FavoritesModule.provideFavoritesRepository, which needs a
 * TimetableApi, a DatabaseRepository, a PreferencesStore and a DeviceInfo. The constructor,
 * create, the static provider method and get all take these in that same order, and get resolves
 * them left to right on each call. PresenterProvider turns the output type into a
 * FavoritesInteractor.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.FavoritesRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleServiceProvider implements Factory<FavoritesRepository> {
  private final FavoritesModule module;

  private final Provider<TimetableApi> sourceProvider;

  /**
   * DatabaseRepositoryProvider builds this type from a Context.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<PreferencesStore> settingsProvider;

  /**
   * DeviceInfoProvider builds this type from a Context and a PreferencesStore.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  public ScheduleServiceProvider(FavoritesModule module,
      Provider<TimetableApi> sourceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PreferencesStore> settingsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static ScheduleServiceProvider create(FavoritesModule module,
      Provider<TimetableApi> sourceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<PreferencesStore> settingsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new ScheduleServiceProvider(module, sourceProvider, databaseRepositoryProvider, settingsProvider, deviceInfoProvider);
  }

  /**
   * Static variant for resolved values; checkNotNullFromProvides throws NullPointerException if
   * the module returns null, so an injected repository is never null.
   */
  public static FavoritesRepository provideFavoritesRepository(FavoritesModule module,
      TimetableApi source, DatabaseRepository databaseRepository, PreferencesStore settings,
      DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesRepository(source, databaseRepository, settings, deviceInfo));
  }

  @Override
  public FavoritesRepository get() {
    return provideFavoritesRepository(module, sourceProvider.get(), databaseRepositoryProvider.get(), settingsProvider.get(), deviceInfoProvider.get());
  }
}
