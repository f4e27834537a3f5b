/*
 * Builds a StationsInteractor through StationsModule2.provideStationsUseCase from a
 * StationDictionaryRepository, an AppSettingsRepository and a Context. The constructor and create
 * store the three providers in that order. get resolves them in the same order on each call and
 * forwards them to the static provideStationsInteractor, which rejects a null result.
 * SyncInteractorProvider produces the StationDictionaryRepository type from the same module class.
 */
package app.di3;

import android.content.Context;
import app.checkout.StationsInteractor;
import app.repository.AppSettingsRepository;
import app.repository.StationDictionaryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class NotificationPresenterProvider implements Factory<StationsInteractor> {
  private final StationsModule2 module;

  private final Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NotificationPresenterProvider(StationsModule2 module,
      Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.stationDictionaryRepositoryProvider = stationDictionaryRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static NotificationPresenterProvider create(StationsModule2 module,
      Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<Context> contextProvider) {
    return new NotificationPresenterProvider(module, stationDictionaryRepositoryProvider, appSettingsRepositoryProvider, contextProvider);
  }

  /**
   * Callable with resolved instances; checkNotNullFromProvides throws NullPointerException if
   * provideStationsUseCase returns null.
   */
  public static StationsInteractor provideStationsInteractor(StationsModule2 module,
      StationDictionaryRepository stationDictionaryRepository, AppSettingsRepository settings,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsUseCase(stationDictionaryRepository, settings, context));
  }

  @Override
  public StationsInteractor get() {
    // The Context is fetched last. Each get invokes the module again rather than reusing an
    // earlier interactor.
    return provideStationsInteractor(module, stationDictionaryRepositoryProvider.get(), appSettingsRepositoryProvider.get(), contextProvider.get());
  }
}
