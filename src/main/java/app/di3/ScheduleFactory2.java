/*
 * Turns an ExpressBookingManager into ExpressUseCase with ExpressModule.provideExpressUseCase. The
 * manager type is FavoritesFactory's output from ReservationApi, so requesting ExpressUseCase
 * pulls the reservation API through two module methods.
 */
package app.di3;

import app.checkout.ExpressUseCase;
import app.repository.ExpressBookingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ExpressUseCase is built over ExpressBookingManager; the field named expressBookingManagerProvider supplies that
 * booking manager, not a route.
 */
public final class ScheduleFactory2 implements Factory<ExpressUseCase> {
  private final ExpressModule module;

  private final Provider<ExpressBookingManager> expressBookingManagerProvider;

  public ScheduleFactory2(ExpressModule module,
      Provider<ExpressBookingManager> expressBookingManagerProvider) {
    this.module = module;
    this.expressBookingManagerProvider = expressBookingManagerProvider;
  }

  public static ScheduleFactory2 create(ExpressModule module,
      Provider<ExpressBookingManager> expressBookingManagerProvider) {
    return new ScheduleFactory2(module, expressBookingManagerProvider);
  }

  public static ExpressUseCase provideExpressUseCase(ExpressModule module,
      ExpressBookingManager expressBookingManager) {
    // Non-null check on the module's use case; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExpressUseCase(expressBookingManager));
  }

  @Override
  public ExpressUseCase get() {
    // The manager is requested from the provider each time before the use case is built.
    return provideExpressUseCase(module, expressBookingManagerProvider.get());
  }
}
