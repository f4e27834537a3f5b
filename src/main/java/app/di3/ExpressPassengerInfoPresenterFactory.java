/*
 * Supplies ExpressPassengerInfoPresenter from
 * ExpressPassengerInfoModule.createExpressPassengerInfoPresenter. It feeds that method a passenger
 * store, a BaseDrawerScreen, an analytics reporter and a ResourceProvider. The constructor and
 * create only store the module and four providers; get() resolves all four and hands them to the
 * static provide method. ConfigFactory in this package produces the BaseDrawerScreen type.
 */
package app.di3;

import app.checkout.ExpressPassengerStore;
import app.drawer.BaseDrawerScreen;
import app.analytics.TicketAnalyticsReporter;
import app.share.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.express.passengerinfo.ExpressPassengerInfoPresenter;
import javax.inject.Provider;

public final class ExpressPassengerInfoPresenterFactory implements
    Factory<ExpressPassengerInfoPresenter> {
  private final ExpressPassengerInfoModule module;

  private final Provider<ExpressPassengerStore> expressPassengerStore;

  /**
   * Kept as a provider, so the presenter receives whichever drawer screen the provider yields when
   * get() runs, not one fixed at construction.
   */
  private final Provider<BaseDrawerScreen> baseDrawerScreen;

  private final Provider<TicketAnalyticsReporter> ticketAnalyticsReporter;

  private final Provider<ResourceProvider> resourceProvider;

  public ExpressPassengerInfoPresenterFactory(
      ExpressPassengerInfoModule module,
      Provider<ExpressPassengerStore> expressPassengerStore,
      Provider<BaseDrawerScreen> baseDrawerScreen,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporter,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.expressPassengerStore = expressPassengerStore;
    this.baseDrawerScreen = baseDrawerScreen;
    this.ticketAnalyticsReporter = ticketAnalyticsReporter;
    this.resourceProvider = resourceProvider;
  }

  public static ExpressPassengerInfoPresenterFactory create(
      ExpressPassengerInfoModule module,
      Provider<ExpressPassengerStore> expressPassengerStore,
      Provider<BaseDrawerScreen> baseDrawerScreen,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporter,
      Provider<ResourceProvider> resourceProvider) {
    return new ExpressPassengerInfoPresenterFactory(
        module,
        expressPassengerStore,
        baseDrawerScreen,
        ticketAnalyticsReporter,
        resourceProvider);
  }

  public static ExpressPassengerInfoPresenter provideExpressPassengerInfoPresenter(
      ExpressPassengerInfoModule instance,
      ExpressPassengerStore expressPassengerStore,
      BaseDrawerScreen baseDrawerScreen,
      TicketAnalyticsReporter ticketAnalyticsReporter,
      ResourceProvider resourceProvider) {
    // Throws NullPointerException if the module returns no presenter; the static method otherwise
    // only forwards its arguments.
    return Preconditions.checkNotNullFromProvides(
        instance.createExpressPassengerInfoPresenter(
            expressPassengerStore,
            baseDrawerScreen,
            ticketAnalyticsReporter,
            resourceProvider));
  }

  @Override
  public ExpressPassengerInfoPresenter get() {
    // Each get() resolves all four providers in argument order and then builds a presenter through
    // the module. No presenter is cached here, so two calls make two module calls. If a provider
    // throws, the later providers and the module are never reached.
    return provideExpressPassengerInfoPresenter(
        module,
        expressPassengerStore.get(),
        baseDrawerScreen.get(),
        ticketAnalyticsReporter.get(),
        resourceProvider.get());
  }
}
