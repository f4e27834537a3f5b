package booking.express;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.drawer.BaseDrawerScreen;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.booking.ExpressBookingPresenter;

import javax.inject.Provider;

/**
 * A {@linkplain d_2 factory} for creating {@linkplain ExpressBookingPresenter} instances.
 */
public final class ExpressBookingPresenterFactory implements Factory<ExpressBookingPresenter> {
  /**
   * Field names do not match the types they hold; go by the type parameters when wiring.
   */
  private final Provider<ExpressUseCase> serviceProvider;

  private final Provider<BenefitsUseCase> repositoryProvider;

  private final Provider<BaseDrawerScreen> routerProvider;

  private final Provider<TicketAnalyticsReporter> interactorProvider;

  public ExpressBookingPresenterFactory(Provider<ExpressUseCase> serviceProvider,
      Provider<BenefitsUseCase> repositoryProvider, Provider<BaseDrawerScreen> routerProvider,
      Provider<TicketAnalyticsReporter> interactorProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Builds a new presenter on every call, calling get() once on each of the four providers.
   */
  @Override
  public ExpressBookingPresenter get() {
    // Argument order must follow the ExpressBookingPresenter constructor: ExpressUseCase,
    // BenefitsUseCase, BaseDrawerScreen, TicketAnalyticsReporter.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), routerProvider.get(), interactorProvider.get());
  }

  public static ExpressBookingPresenterFactory create(
      Provider<ExpressUseCase> serviceProvider, Provider<BenefitsUseCase> repositoryProvider,
      Provider<BaseDrawerScreen> routerProvider, Provider<TicketAnalyticsReporter> interactorProvider) {
    return new ExpressBookingPresenterFactory(serviceProvider, repositoryProvider, routerProvider, interactorProvider);
  }

  /**
   * Builds a presenter from dependencies the caller has already resolved, with no providers
   * involved.
   */
  public static ExpressBookingPresenter newInstance(ExpressUseCase service,
      BenefitsUseCase repository, BaseDrawerScreen router, TicketAnalyticsReporter interactor) {
    return new ExpressBookingPresenter(service, repository, router, interactor);
  }
}
