/*
 * Builds ExpressPassengerChoosingPresenter instances for Dagger. The factory keeps six Providers,
 * and each get() resolves every one of them at that moment and hands the results to newInstance,
 * which calls the presenter constructor, so each get() returns a new presenter. create is a static
 * route to the same constructor. The argument order of create, the constructor and newInstance
 * must stay in step with the presenter's parameters.
 */
package express.passenger;

import app.analytics.TicketAnalyticsReporter;

import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.checkout.ExpressUseCase;
import app.checkout.SettingsInteractor;

import app.drawer.BaseDrawerScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.welleria.android.timetable.presentation.express.passengerchoosing.ExpressPassengerChoosingPresenter;

public final class ExpressPassengerChoosingPresenterFactory implements Factory<ExpressPassengerChoosingPresenter> {
  private final Provider<ExpressUseCase> expressUseCaseProvider;

  private final Provider<ExpressPassengerStore> expressPassengerStoreProvider;

  private final Provider<BenefitsUseCase> benefitsUseCaseProvider;

  private final Provider<SettingsInteractor> settingsUseCaseProvider;

  private final Provider<BaseDrawerScreen> routerProvider;

  private final Provider<TicketAnalyticsReporter> analyticsReporterProvider;

  public ExpressPassengerChoosingPresenterFactory(
      Provider<ExpressUseCase> expressUseCaseProvider,
      Provider<ExpressPassengerStore> expressPassengerStoreProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider,
      Provider<SettingsInteractor> settingsUseCaseProvider,
      Provider<BaseDrawerScreen> routerProvider,
      Provider<TicketAnalyticsReporter> analyticsReporterProvider) {
    // Providers are only stored here; no dependency is resolved until get() runs.
    this.expressUseCaseProvider = expressUseCaseProvider;
    this.expressPassengerStoreProvider = expressPassengerStoreProvider;
    this.benefitsUseCaseProvider = benefitsUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public ExpressPassengerChoosingPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. Whether
    // the same dependency object comes back on each call depends on how each Provider is bound.
    return newInstance(expressUseCaseProvider.get(), expressPassengerStoreProvider.get(), benefitsUseCaseProvider.get(), settingsUseCaseProvider.get(), routerProvider.get(), analyticsReporterProvider.get());
  }

  public static ExpressPassengerChoosingPresenterFactory create(
      Provider<ExpressUseCase> expressUseCaseProvider,
      Provider<ExpressPassengerStore> expressPassengerStoreProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider,
      Provider<SettingsInteractor> settingsUseCaseProvider, Provider<BaseDrawerScreen> routerProvider,
      Provider<TicketAnalyticsReporter> analyticsReporterProvider) {
    return new ExpressPassengerChoosingPresenterFactory(expressUseCaseProvider, expressPassengerStoreProvider, benefitsUseCaseProvider, settingsUseCaseProvider, routerProvider, analyticsReporterProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a presenter without Providers; the
   * BaseDrawerScreen from routerProvider arrives here as router.
   */
  public static ExpressPassengerChoosingPresenter newInstance(ExpressUseCase expressUseCase,
      ExpressPassengerStore expressPassengerStore, BenefitsUseCase benefitsUseCase,
      SettingsInteractor settingsUseCase, BaseDrawerScreen router,
      TicketAnalyticsReporter analyticsReporter) {
    return new ExpressPassengerChoosingPresenter(expressUseCase, expressPassengerStore, benefitsUseCase, settingsUseCase, router, analyticsReporter);
  }
}
