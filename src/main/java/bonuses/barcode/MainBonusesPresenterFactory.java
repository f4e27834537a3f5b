/*
 * Dagger factory that builds a MainBonusesPresenter from five providers. get() asks each provider
 * once, in the constructor's argument order, and passes the results to newInstance, so each call
 * builds a new presenter.
 */
package bonuses.barcode;

import app.cashback2.CashBackRepository;
import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.main.MainBonusesPresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;
import util.ResourceHelper;

/**
 * Builds MainBonusesPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class MainBonusesPresenterFactory implements Factory<MainBonusesPresenter> {
  /**
   * The five providers are stored unqueried; nothing is resolved until get().
   */
  private final Provider<CashBackRepository> useCaseProvider;
  private final Provider<CashbackRegistrationInteractor> registerUseCaseProvider;
  private final Provider<Router> routerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ResourceHelper> rmProvider;

  public MainBonusesPresenterFactory(Provider<CashBackRepository> useCaseProvider, Provider<CashbackRegistrationInteractor> registerUseCaseProvider, Provider<Router> routerProvider, Provider<Analytics> analyticsProvider, Provider<ResourceHelper> rmProvider) {
    this.useCaseProvider = useCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public MainBonusesPresenter get() {
    // Any provider throwing here aborts the build before the presenter exists.
    return newInstance(useCaseProvider.get(), registerUseCaseProvider.get(), routerProvider.get(), analyticsProvider.get(), rmProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical arguments.
   */
  public static MainBonusesPresenterFactory create(Provider<CashBackRepository> useCaseProvider, Provider<CashbackRegistrationInteractor> registerUseCaseProvider, Provider<Router> routerProvider, Provider<Analytics> analyticsProvider, Provider<ResourceHelper> rmProvider) {
    return new MainBonusesPresenterFactory(useCaseProvider, registerUseCaseProvider, routerProvider, analyticsProvider, rmProvider);
  }

  /**
   * Builds the presenter from ready values, without any provider.
   */
  public static MainBonusesPresenter newInstance(CashBackRepository useCase, CashbackRegistrationInteractor registerUseCase, Router router, Analytics analytics, ResourceHelper rm) {
    return new MainBonusesPresenter(useCase, registerUseCase, router, analytics, rm);
  }
}
