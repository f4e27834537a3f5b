package modules;

import app.di3.FavoritesModule;
import app.error.TimetableApi;
import app.repository.FavoritesRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

/** Factory of FavoritesModule.provideFavoritesRepository, the favourites store the consents use. */
public final class FavoritesModule_PersonalDataStoreFactory implements Factory<FavoritesRepository> {
  private final FavoritesModule module;
  private final Provider<TimetableApi> apiProvider;
  private final Provider<DatabaseRepository> databaseProvider;
  private final Provider<PreferencesStore> appPrefsProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  public FavoritesModule_PersonalDataStoreFactory(FavoritesModule module, Provider<TimetableApi> apiProvider,
      Provider<DatabaseRepository> databaseProvider, Provider<PreferencesStore> appPrefsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static FavoritesModule_PersonalDataStoreFactory create(FavoritesModule module, Provider<TimetableApi> apiProvider,
      Provider<DatabaseRepository> databaseProvider, Provider<PreferencesStore> appPrefsProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new FavoritesModule_PersonalDataStoreFactory(module, apiProvider, databaseProvider, appPrefsProvider, deviceInfoProvider);
  }

  public static FavoritesRepository provideFavoritesRepository(FavoritesModule module, TimetableApi api,
      DatabaseRepository database, PreferencesStore appPrefs, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesRepository(api, database, appPrefs, deviceInfo));
  }

  @Override
  public FavoritesRepository get() {
    return provideFavoritesRepository(module, apiProvider.get(), databaseProvider.get(), appPrefsProvider.get(), deviceInfoProvider.get());
  }
}
