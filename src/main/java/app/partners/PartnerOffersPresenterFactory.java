/*
 * Dagger factory for PartnerOffersPresenter, which has two inputs: a PartnersInteractor and a
 * Cicerone Router. create() captures both providers, and get() pulls one value from each and
 * passes them through newInstance to the presenter's constructor.
 */
package app.partners;

import app.cashback2.PartnersInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.offer.PartnerOffersPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds PartnerOffersPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PartnerOffersPresenterFactory implements Factory<PartnerOffersPresenter> {
  private final Provider<PartnersInteractor> partnersUseCaseProvider;
  private final Provider<Router> routerProvider;

  /**
   * Both providers are kept as given, and nothing is resolved until get().
   */
  public PartnerOffersPresenterFactory(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<Router> routerProvider) {
    this.partnersUseCaseProvider = partnersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PartnerOffersPresenter get() {
    return newInstance(partnersUseCaseProvider.get(), routerProvider.get());
  }

  public static PartnerOffersPresenterFactory create(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<Router> routerProvider) {
    return new PartnerOffersPresenterFactory(partnersUseCaseProvider, routerProvider);
  }

  /**
   * Static path for callers that already hold both values; no providers are touched here.
   */
  public static PartnerOffersPresenter newInstance(PartnersInteractor partnersUseCase, Router router) {
    return new PartnerOffersPresenter(partnersUseCase, router);
  }
}
