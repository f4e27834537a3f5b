/*
 * Supplies CheckSmsCodePresenter: create stores providers for the router, the registration
 * interactor and analytics, and get reads all three and builds the presenter through newInstance.
 */
package checksms;

import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.checksms.CheckSmsCodePresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;

/**
 * Builds CheckSmsCodePresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CheckSmsCodePresenterFactory implements Factory<CheckSmsCodePresenter> {
  private final Provider<Router> routerProvider;
  private final Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider;
  private final Provider<Analytics> analyticsProvider;

  public CheckSmsCodePresenterFactory(Provider<Router> routerProvider, Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.cashBackUseCaseProvider = cashBackUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each get reads the three providers again and builds a new presenter; nothing is cached here.
   */
  @Override
  public CheckSmsCodePresenter get() {
    return newInstance(routerProvider.get(), cashBackUseCaseProvider.get(), analyticsProvider.get());
  }

  public static CheckSmsCodePresenterFactory create(Provider<Router> routerProvider, Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<Analytics> analyticsProvider) {
    return new CheckSmsCodePresenterFactory(routerProvider, cashBackUseCaseProvider, analyticsProvider);
  }

  /**
   * newInstance passes its arguments straight to the constructor in the same order, so it also
   * serves callers that already hold the dependencies.
   */
  public static CheckSmsCodePresenter newInstance(Router router, CashbackRegistrationInteractor cashBackUseCase, Analytics analytics) {
    return new CheckSmsCodePresenter(router, cashBackUseCase, analytics);
  }
}
