/*
 * Builds DrabeViaPresenter objects for dependency injection from six providers. The constructor
 * and create store the providers without calling them. Only get() calls each provider's get(), in
 * constructor-argument order, and passes the results to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly with ready-made dependencies when no
 * providers are at hand.
 */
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
  /**
   * Providers are held, not resolved, so whether two presenters share a dependency depends on how
   * each provider is scoped.
   */
  private final Provider<ExpressUseCase> expressUseCaseProvider;
  private final Provider<BenefitsUseCase> benefitUseCaseProvider;
  private final Provider<BaseDrawerScreen> expressRouterProvider;
  private final Provider<PaymentInteractor> paymentUseCaseProvider;
  private final Provider<DrawerScreenController> routerProvider;
  private final Provider<TicketAnalyticsReporter> analyticsProvider;

  public DrabeViaPresenterFactory(Provider<ExpressUseCase> expressUseCaseProvider, Provider<BenefitsUseCase> benefitUseCaseProvider, Provider<BaseDrawerScreen> expressRouterProvider, Provider<PaymentInteractor> paymentUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
    this.expressUseCaseProvider = expressUseCaseProvider;
    this.benefitUseCaseProvider = benefitUseCaseProvider;
    this.expressRouterProvider = expressRouterProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order and no extra checks.
   */
  public static DrabeViaPresenterFactory create(Provider<ExpressUseCase> expressUseCaseProvider, Provider<BenefitsUseCase> benefitUseCaseProvider, Provider<BaseDrawerScreen> expressRouterProvider, Provider<PaymentInteractor> paymentUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
    return new DrabeViaPresenterFactory(
    expressUseCaseProvider, 
    benefitUseCaseProvider, 
    expressRouterProvider, 
    paymentUseCaseProvider, 
    routerProvider, 
    analyticsProvider);
  }

  /**
   * Argument order must match the DrabeViaPresenter constructor, because all six
   * dependencies are passed by position.
   */
  public static DrabeViaPresenter newInstance(ExpressUseCase expressUseCase, BenefitsUseCase benefitUseCase, BaseDrawerScreen expressRouter, PaymentInteractor paymentUseCase, DrawerScreenController router, TicketAnalyticsReporter analytics) {
    return new DrabeViaPresenter(expressUseCase, benefitUseCase, expressRouter, paymentUseCase, router, analytics);
  }

  @Override
  public DrabeViaPresenter get() {
    // Each call asks all six providers again, so a provider that returns new objects gives every
    // presenter its own dependencies.
    return newInstance(expressUseCaseProvider.get(), benefitUseCaseProvider.get(), expressRouterProvider.get(), paymentUseCaseProvider.get(), routerProvider.get(), analyticsProvider.get());
  }
}
