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
public final class FavoritesInteractorProvider implements Factory<FavoritesInteractor> {
  private final FavoritesModule module;

  private final Provider<FavoritesRepository> useCaseProvider;

  private final Provider<CalreTec> resourceProvider;

  public FavoritesInteractorProvider(FavoritesModule module,
      Provider<FavoritesRepository> useCaseProvider,
      Provider<CalreTec> resourceProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  public static FavoritesInteractorProvider create(FavoritesModule module,
      Provider<FavoritesRepository> useCaseProvider,
      Provider<CalreTec> resourceProvider) {
    return new FavoritesInteractorProvider(module, useCaseProvider, resourceProvider);
  }

  /**
   * Static entry for callers holding both inputs; repository goes first and widget second, as the
   * module method expects.
   */
  public static FavoritesInteractor provideFavoritesInteractor(FavoritesModule module,
      FavoritesRepository useCase, CalreTec resourceManager) {
    return Preconditions.checkNotNullFromProvides(module.provideFavoritesUseCase(useCase, resourceManager));
  }

  @Override
  public FavoritesInteractor get() {
    // The repository provider is queried before the widget provider on every call.
    return provideFavoritesInteractor(module, useCaseProvider.get(), resourceProvider.get());
  }
}
