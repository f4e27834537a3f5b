package app.di3;

import app.error.ReservationApi;
import app.repository.ExpressBookingManager;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Builds ExpressBookingManager from ReservationApi; ScheduleFactory2 consumes that type to build
 * ExpressUseCase.
 */
public final class FavoritesFactory implements d_2<ExpressBookingManager> {
  private final ExpressModule module;

  private final a_2<ReservationApi> favoritesSourceProvider;

  public FavoritesFactory(ExpressModule module,
      a_2<ReservationApi> favoritesSourceProvider) {
    this.module = module;
    this.favoritesSourceProvider = favoritesSourceProvider;
  }

  public static FavoritesFactory create(ExpressModule module,
      a_2<ReservationApi> favoritesSourceProvider) {
    return new FavoritesFactory(module, favoritesSourceProvider);
  }

  public static ExpressBookingManager provideFavorites(ExpressModule module,
      ReservationApi favoritesSource) {
    return i_2.f(module.provideExpressRepository(favoritesSource));
  }

  @Override
  public ExpressBookingManager get() {
    return provideFavorites(module, favoritesSourceProvider.get());
  }
}
