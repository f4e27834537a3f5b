/*
 * Builds ExpressBookingPresenter objects for Dagger. The constructor stores four providers, and
 * each get() takes one value from every provider and passes them to newInstance, which calls the
 * presenter constructor in a fixed argument order. create is a static shortcut for the
 * constructor, and newInstance can be called directly when the four dependencies are already in
 * hand.
 */
package booking.express;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.drawer.BaseDrawerScreen;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.booking.ExpressBookingPresenter;

import javax.inject.Provider;

/**
 * A {@linkplain Factory factory} for creating {@linkplain ExpressBookingPresenter} instances.
 */
public final class ExpressBookingPresenterFactory implements Factory<ExpressBookingPresenter> {
  private final Provider<ExpressUseCase> expressUseCaseProvider;

  private final Provider<BenefitsUseCase> benefitUseCaseProvider;

  private final Provider<BaseDrawerScreen> routerProvider;

  private final Provider<TicketAnalyticsReporter> analyticsProvider;

  public ExpressBookingPresenterFactory(Provider<ExpressUseCase> expressUseCaseProvider,
      Provider<BenefitsUseCase> benefitUseCaseProvider, Provider<BaseDrawerScreen> routerProvider,
      Provider<TicketAnalyticsReporter> analyticsProvider) {
    this.expressUseCaseProvider = expressUseCaseProvider;
    this.benefitUseCaseProvider = benefitUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExpressBookingPresenter get() {
    // Every provider is queried on every get(), so whether two presenters share a use case or
    // router depends on that provider's scope, not on this factory.
    return newInstance(expressUseCaseProvider.get(), benefitUseCaseProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  public static ExpressBookingPresenterFactory create(
      Provider<ExpressUseCase> expressUseCaseProvider, Provider<BenefitsUseCase> benefitUseCaseProvider,
      Provider<BaseDrawerScreen> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
    return new ExpressBookingPresenterFactory(expressUseCaseProvider, benefitUseCaseProvider, routerProvider, analyticsProvider);
  }

  public static ExpressBookingPresenter newInstance(ExpressUseCase expressUseCase,
      BenefitsUseCase benefitUseCase, BaseDrawerScreen router, TicketAnalyticsReporter analytics) {
    // The order is use case, benefits, router, analytics, matching the presenter constructor.
    return new ExpressBookingPresenter(expressUseCase, benefitUseCase, router, analytics);
  }
}
