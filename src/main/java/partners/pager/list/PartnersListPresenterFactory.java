/*
 * Dagger factory for PartnersListPresenter. It holds providers for the partners interactor, the
 * summary mapper and the router. get resolves all three in that order and calls the constructor.
 * create builds the factory, and newInstance builds a presenter from values already resolved.
 */
package partners.pager.list;

import app.cashback2.PartnersInteractor;
import app.partner.mapping.PartnerSummaryMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.pager.list.PartnersListPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds PartnersListPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PartnersListPresenterFactory implements Factory<PartnersListPresenter> {
  /**
   * The field name says use case, but it supplies the PartnersInteractor that the presenter
   * receives first.
   */
  private final Provider<PartnersInteractor> partnersUseCaseProvider;
  /**
   * Supplies the PartnerSummaryMapper, which is passed as the constructor's second argument.
   */
  private final Provider<PartnerSummaryMapper> partnersMapperProvider;
  private final Provider<Router> routerProvider;

  public PartnersListPresenterFactory(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<PartnerSummaryMapper> partnersMapperProvider, Provider<Router> routerProvider) {
    this.partnersUseCaseProvider = partnersUseCaseProvider;
    this.partnersMapperProvider = partnersMapperProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PartnersListPresenter get() {
    // The factory caches nothing, so each call returns a new presenter. Resolution order follows
    // the argument order: interactor, mapper, router.
    return newInstance(partnersUseCaseProvider.get(), partnersMapperProvider.get(), routerProvider.get());
  }

  public static PartnersListPresenterFactory create(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<PartnerSummaryMapper> partnersMapperProvider, Provider<Router> routerProvider) {
    return new PartnersListPresenterFactory(partnersUseCaseProvider, partnersMapperProvider, routerProvider);
  }

  /**
   * The three values are handed to the constructor as received, with no null checks.
   */
  public static PartnersListPresenter newInstance(PartnersInteractor partnersUseCase, PartnerSummaryMapper partnersMapper, Router router) {
    return new PartnersListPresenter(partnersUseCase, partnersMapper, router);
  }
}
