/*
 * Creates ExpressBookingManager from ReservationApi through
 * ExpressModule.provideExpressRepository. ScheduleFactory2 consumes this manager type to build
 * ExpressUseCase.
 */
package app.di3;

import app.error.ReservationApi;
import app.repository.ExpressBookingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesFactory implements Factory<ExpressBookingManager> {
  private final ExpressModule module;

  private final Provider<ReservationApi> reservationApiProvider;

  public FavoritesFactory(ExpressModule module,
      Provider<ReservationApi> reservationApiProvider) {
    this.module = module;
    this.reservationApiProvider = reservationApiProvider;
  }

  public static FavoritesFactory create(ExpressModule module,
      Provider<ReservationApi> reservationApiProvider) {
    return new FavoritesFactory(module, reservationApiProvider);
  }

  public static ExpressBookingManager provideExpressBookingManager(ExpressModule module,
      ReservationApi reservationApi) {
    // The module's result is returned as ExpressBookingManager; a null one throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideExpressRepository(reservationApi));
  }

  @Override
  public ExpressBookingManager get() {
    // The reservation API is fetched from its provider on each call.
    return provideExpressBookingManager(module, reservationApiProvider.get());
  }
}
