/*
 * Dagger factory for PartnersMapPresenter. It holds five providers: partners interactor, card
 * mapper, permissions helper, router and resource helper. get resolves them in that order and
 * passes the results to the constructor. create builds the factory from the providers, and
 * newInstance skips the providers when the values are already at hand.
 */
package partners.pager.map;

import app.cashback.PermissionsHelper;
import app.cashback2.PartnersInteractor;
import app.partner.mapping.PartnerCardMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.pager.map.PartnersMapPresenter;
import ru.terrakok.cicerone.Router;
import util.ResourceHelper;

/**
 * Builds PartnersMapPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PartnersMapPresenterFactory implements Factory<PartnersMapPresenter> {
  /**
   * Gives the interactor that arrives as the constructor's first argument.
   */
  private final Provider<PartnersInteractor> partnersUseCaseProvider;
  private final Provider<PartnerCardMapper> partnerMapperProvider;
  /**
   * Gives the PermissionsHelper, resolved on each get with no caching here.
   */
  private final Provider<PermissionsHelper> permissionsHelperProvider;
  private final Provider<Router> routerProvider;
  /**
   * The provider named rmProvider supplies the ResourceHelper passed last, as rm.
   */
  private final Provider<ResourceHelper> rmProvider;

  public PartnersMapPresenterFactory(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<PartnerCardMapper> partnerMapperProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    this.partnersUseCaseProvider = partnersUseCaseProvider;
    this.partnerMapperProvider = partnerMapperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.routerProvider = routerProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public PartnersMapPresenter get() {
    // Each call builds a new presenter. The five provider calls run left to right, so a provider
    // that throws stops the presenter from being built.
    return newInstance(partnersUseCaseProvider.get(), partnerMapperProvider.get(), permissionsHelperProvider.get(), routerProvider.get(), rmProvider.get());
  }

  public static PartnersMapPresenterFactory create(Provider<PartnersInteractor> partnersUseCaseProvider, Provider<PartnerCardMapper> partnerMapperProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    return new PartnersMapPresenterFactory(partnersUseCaseProvider, partnerMapperProvider, permissionsHelperProvider, routerProvider, rmProvider);
  }

  /**
   * The arguments pass to the constructor in the same order as the providers, without any checks.
   */
  public static PartnersMapPresenter newInstance(PartnersInteractor partnersUseCase, PartnerCardMapper partnerMapper, PermissionsHelper permissionsHelper, Router router, ResourceHelper rm) {
    return new PartnersMapPresenter(partnersUseCase, partnerMapper, permissionsHelper, router, rm);
  }
}
