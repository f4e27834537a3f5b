package app.di3;

import android.content.Context;
import app.checkout.StationsInteractor;
import app.repository.AppSettingsRepository;
import app.repository.StationDictionaryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a StationsInteractor from StationsModule2.provideStationsUseCase, using the station
 * repository, app settings and a Context.
 */
@SuppressWarnings("all")
public final class StationsInteractorProvider implements Factory<StationsInteractor> {
  private final StationsModule2 module;

  private final Provider<StationDictionaryRepository> interactorProvider;

  /**
   * Yields the AppSettingsRepository, the use case's second argument.
   */
  private final Provider<AppSettingsRepository> sourceProvider;

  private final Provider<Context> contextProvider;

  public StationsInteractorProvider(StationsModule2 module,
      Provider<StationDictionaryRepository> interactorProvider,
      Provider<AppSettingsRepository> sourceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  public static StationsInteractorProvider create(StationsModule2 module,
      Provider<StationDictionaryRepository> interactorProvider,
      Provider<AppSettingsRepository> sourceProvider, Provider<Context> contextProvider) {
    return new StationsInteractorProvider(module, interactorProvider, sourceProvider, contextProvider);
  }

  /**
   * Static form for callers already holding all three inputs; the Context is passed last.
   */
  public static StationsInteractor provideStationsInteractor(StationsModule2 module,
      StationDictionaryRepository syncInteractor, AppSettingsRepository settings,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsUseCase(syncInteractor, settings, context));
  }

  @Override
  public StationsInteractor get() {
    // Queries the station repository, settings and Context providers in that order on each call.
    return provideStationsInteractor(module, interactorProvider.get(), sourceProvider.get(), contextProvider.get());
  }
}
