package app.di3;

import app.checkout.ExpressUseCase;
import app.repository.ExpressBookingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ExpressUseCase is built over ExpressBookingManager; the field named routeProvider supplies that
 * booking manager, not a route.
 */
public final class ExpressUseCaseFactory implements Factory<ExpressUseCase> {
  private final ExpressModule module;

  private final Provider<ExpressBookingManager> routeProvider;

  public ExpressUseCaseFactory(ExpressModule module,
      Provider<ExpressBookingManager> routeProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
  }

  public static ExpressUseCaseFactory create(ExpressModule module,
      Provider<ExpressBookingManager> routeProvider) {
    return new ExpressUseCaseFactory(module, routeProvider);
  }

  public static ExpressUseCase provideExpressUseCase(ExpressModule module,
      ExpressBookingManager routeManager) {
    return Preconditions.checkNotNullFromProvides(module.provideExpressUseCase(routeManager));
  }

  @Override
  public ExpressUseCase get() {
    return provideExpressUseCase(module, routeProvider.get());
  }
}
