/*
 * Dagger factory for AboutCardPresenter. It keeps the three providers it is given and resolves
 * none of them at construction. A missing or failing dependency therefore only shows up when get()
 * runs. Generated wiring obtains the factory through create(), and newInstance() is the single
 * place where the constructor is called.
 */
package aboutcard;

import app.cashback2.CashBackRepository;
import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.aboutcard.AboutCardPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds AboutCardPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class AboutCardPresenterFactory implements Factory<AboutCardPresenter> {
  private final Provider<CashBackRepository> useCaseProvider;
  private final Provider<CashbackRegistrationInteractor> registerUseCaseProvider;
  private final Provider<Router> routerProvider;

  public AboutCardPresenterFactory(Provider<CashBackRepository> useCaseProvider, Provider<CashbackRegistrationInteractor> registerUseCaseProvider, Provider<Router> routerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AboutCardPresenter get() {
    // Nothing is cached, so each call builds a new presenter. Any sharing or scoping must come
    // from whoever holds this factory.
    return newInstance(useCaseProvider.get(), registerUseCaseProvider.get(), routerProvider.get());
  }

  public static AboutCardPresenterFactory create(Provider<CashBackRepository> useCaseProvider, Provider<CashbackRegistrationInteractor> registerUseCaseProvider, Provider<Router> routerProvider) {
    return new AboutCardPresenterFactory(useCaseProvider, registerUseCaseProvider, routerProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so callers that already hold them can skip the
   * factory.
   */
  public static AboutCardPresenter newInstance(CashBackRepository useCase, CashbackRegistrationInteractor registerUseCase, Router router) {
    return new AboutCardPresenter(useCase, registerUseCase, router);
  }
}
