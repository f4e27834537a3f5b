package app.di3;

import app.error.ReservationApi;
import app.repository.ExpressBookingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExpressBookingManager from ReservationApi; ScheduleFactory2 consumes that type to build
 * ExpressUseCase.
 */
public final class FavoritesFactory implements Factory<ExpressBookingManager> {
  private final ExpressModule module;

  private final Provider<ReservationApi> favoritesSourceProvider;

  public FavoritesFactory(ExpressModule module,
      Provider<ReservationApi> favoritesSourceProvider) {
    this.module = module;
    this.favoritesSourceProvider = favoritesSourceProvider;
  }

  public static FavoritesFactory create(ExpressModule module,
      Provider<ReservationApi> favoritesSourceProvider) {
    return new FavoritesFactory(module, favoritesSourceProvider);
  }

  public static ExpressBookingManager provideFavorites(ExpressModule module,
      ReservationApi favoritesSource) {
    return Preconditions.checkNotNullFromProvides(module.provideExpressRepository(favoritesSource));
  }

  @Override
  public ExpressBookingManager get() {
    return provideFavorites(module, favoritesSourceProvider.get());
  }
}
