package app.di3;

import app.checkout.ExpressUseCase;
import app.repository.ExpressBookingManager;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * ExpressUseCase is built over ExpressBookingManager; the field named routeProvider supplies that
 * booking manager, not a route.
 */
public final class ScheduleFactory2 implements d_2<ExpressUseCase> {
  private final ExpressModule module;

  private final a_2<ExpressBookingManager> routeProvider;

  public ScheduleFactory2(ExpressModule module,
      a_2<ExpressBookingManager> routeProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
  }

  public static ScheduleFactory2 create(ExpressModule module,
      a_2<ExpressBookingManager> routeProvider) {
    return new ScheduleFactory2(module, routeProvider);
  }

  public static ExpressUseCase provideSchedule(ExpressModule module,
      ExpressBookingManager routeManager) {
    return i_2.f(module.provideExpressUseCase(routeManager));
  }

  @Override
  public ExpressUseCase get() {
    return provideSchedule(module, routeProvider.get());
  }
}
