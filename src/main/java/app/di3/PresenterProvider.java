/*
 * Stores a FavoritesModule with providers for the repository and the CalreTec. On each get it
 * resolves the repository first, then the CalreTec, and delegates to the static
 * provideFavoritesInteractor. ScheduleServiceProvider builds the FavoritesRepository type from the
 * same module class, and PreferencesProvider supplies the CalreTec type.
 */
package app.di3;

import app.checkout.FavoritesInteractor;
import app.calretec.CalreTec;
import app.repository.FavoritesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FavoritesInteractor from FavoritesModule.provideFavoritesUseCase, combining a
 * FavoritesRepository with a CalreTec.
 */
@SuppressWarnings("all")
public final class PresenterProvider implements Factory<FavoritesInteractor> {
  private final FavoritesModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<CalreTec> calreTecProvider;

  public PresenterProvider(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<CalreTec> calreTecProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.calreTecProvider = calreTecProvider;
  }

  public static PresenterProvider create(FavoritesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<CalreTec> calreTecProvider) {
    return new PresenterProvider(module, favoritesRepositoryProvider, calreTecProvider);
  }

  /**
   * Static variant for resolved values; a null from provideFavoritesUseCase throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static FavoritesInteractor provideFavoritesInteractor(FavoritesModule module,
      FavoritesRepository favoritesRepository, CalreTec calreTec) {
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesUseCase(favoritesRepository, calreTec));
  }

  @Override
  public FavoritesInteractor get() {
    return provideFavoritesInteractor(module, favoritesRepositoryProvider.get(), calreTecProvider.get());
  }
}
