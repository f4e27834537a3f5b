package app.di3;

import app.error.ReservationApi;
import app.repository.ExpressBookingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExpressBookingManager from ReservationApi; ExpressUseCaseFactory consumes that type to build
 * ExpressUseCase.
 */
public final class ExpressBookingManagerFactory implements Factory<ExpressBookingManager> {
  private final ExpressModule module;

  private final Provider<ReservationApi> favoritesSourceProvider;

  public ExpressBookingManagerFactory(ExpressModule module,
      Provider<ReservationApi> favoritesSourceProvider) {
    this.module = module;
    this.favoritesSourceProvider = favoritesSourceProvider;
  }

  public static ExpressBookingManagerFactory create(ExpressModule module,
      Provider<ReservationApi> favoritesSourceProvider) {
    return new ExpressBookingManagerFactory(module, favoritesSourceProvider);
  }

  public static ExpressBookingManager provideExpressBookingManager(ExpressModule module,
      ReservationApi favoritesSource) {
    return Preconditions.checkNotNullFromProvides(module.provideExpressRepository(favoritesSource));
  }

  @Override
  public ExpressBookingManager get() {
    return provideExpressBookingManager(module, favoritesSourceProvider.get());
  }
}
