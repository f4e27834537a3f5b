package app.drabevia;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.checkout.PaymentInteractor;
import app.drawer.BaseDrawerScreen;
import app.drawer.DrawerScreenController;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter;

import javax.inject.Provider;

/**
 * Every get() builds a new DrabeViaPresenter, and nothing is cached here.
 */
public final class DrabeViaPresenterFactory implements Factory<DrabeViaPresenter> {
  private final Provider<ExpressUseCase> routerProvider;
  private final Provider<BenefitsUseCase> interactorProvider;
  private final Provider<BaseDrawerScreen> ticketRepositoryProvider;
  private final Provider<PaymentInteractor> gatewayProvider;
  private final Provider<DrawerScreenController> userRepositoryProvider;
  private final Provider<TicketAnalyticsReporter> analyticsProvider;

  /**
   * Providers are stored as given and not called until get(), so creating the factory obtains no
   * dependencies.
   */
  public DrabeViaPresenterFactory(Provider<ExpressUseCase> routerProvider, Provider<BenefitsUseCase> interactorProvider, Provider<BaseDrawerScreen> ticketRepositoryProvider, Provider<PaymentInteractor> gatewayProvider, Provider<DrawerScreenController> userRepositoryProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DrabeViaPresenterFactory create(Provider<ExpressUseCase> routerProvider, Provider<BenefitsUseCase> interactorProvider, Provider<BaseDrawerScreen> ticketRepositoryProvider, Provider<PaymentInteractor> gatewayProvider, Provider<DrawerScreenController> userRepositoryProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
    return new DrabeViaPresenterFactory(
    routerProvider, 
    interactorProvider, 
    ticketRepositoryProvider, 
    gatewayProvider, 
    userRepositoryProvider, 
    analyticsProvider);
  }

  /**
   * Argument order must match the DrabeViaPresenter constructor, because all six
   * dependencies are passed by position.
   */
  public static DrabeViaPresenter newInstance(ExpressUseCase router, BenefitsUseCase interactor, BaseDrawerScreen ticketRepository, PaymentInteractor gateway, DrawerScreenController userRepository, TicketAnalyticsReporter analytics) {
    return new DrabeViaPresenter(router, interactor, ticketRepository, gateway, userRepository, analytics);
  }

  @Override
  public DrabeViaPresenter get() {
    // Each provider is asked once per call, left to right. A failure in any of them stops
    // construction.
    return newInstance(routerProvider.get(), interactorProvider.get(), ticketRepositoryProvider.get(), gatewayProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }
}
