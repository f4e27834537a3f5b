package app.drabevia;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.checkout.PaymentInteractor;
import app.drawer.BaseDrawerScreen;
import app.drawer.DrawerScreenController;

import id.d_2;

import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter;

import si.a_2;

/**
 * Every get() builds a new DrabeViaPresenter, and nothing is cached here.
 */
public final class DrabeViaPresenterFactory implements d_2<DrabeViaPresenter> {
  private final a_2<ExpressUseCase> routerProvider;
  private final a_2<BenefitsUseCase> interactorProvider;
  private final a_2<BaseDrawerScreen> ticketRepositoryProvider;
  private final a_2<PaymentInteractor> gatewayProvider;
  private final a_2<DrawerScreenController> userRepositoryProvider;
  private final a_2<TicketAnalyticsReporter> analyticsProvider;

  /**
   * Providers are stored as given and not called until get(), so creating the factory obtains no
   * dependencies.
   */
  public DrabeViaPresenterFactory(a_2<ExpressUseCase> routerProvider, a_2<BenefitsUseCase> interactorProvider, a_2<BaseDrawerScreen> ticketRepositoryProvider, a_2<PaymentInteractor> gatewayProvider, a_2<DrawerScreenController> userRepositoryProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DrabeViaPresenterFactory create(a_2<ExpressUseCase> routerProvider, a_2<BenefitsUseCase> interactorProvider, a_2<BaseDrawerScreen> ticketRepositoryProvider, a_2<PaymentInteractor> gatewayProvider, a_2<DrawerScreenController> userRepositoryProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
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
