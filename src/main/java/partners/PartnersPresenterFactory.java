/*
 * Dagger factory for PartnersPresenter. It keeps providers for the partners interactor and the
 * router, resolves both on each get, and passes them to the constructor. newInstance covers
 * callers that already hold both values.
 */
package partners;

import app.cashback2.PartnersInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.PartnersPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds PartnersPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PartnersPresenterFactory implements Factory<PartnersPresenter> {
  /**
   * The field name says use case, but the provider supplies a PartnersInteractor.
   */
  private final Provider<PartnersInteractor> partnersUseCaseProvider;
  private final Provider<Router> routerProvider;

  public PartnersPresenterFactory(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<Router> routerProvider) {
    this.partnersUseCaseProvider = partnersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PartnersPresenter get() {
    // The factory caches nothing, so two get calls build two presenters. The interactor is
    // resolved before the router.
    return newInstance(partnersUseCaseProvider.get(), routerProvider.get());
  }

  public static PartnersPresenterFactory create(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<Router> routerProvider) {
    return new PartnersPresenterFactory(partnersUseCaseProvider, routerProvider);
  }

  /**
   * Passes both values straight to the constructor without checking them.
   */
  public static PartnersPresenter newInstance(PartnersInteractor partnersUseCase, Router router) {
    return new PartnersPresenter(partnersUseCase, router);
  }
}
