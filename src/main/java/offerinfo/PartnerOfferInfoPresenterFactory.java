/*
 * Dagger factory for PartnerOfferInfoPresenter with three ways in: create wraps a router provider,
 * get resolves it and builds, and newInstance builds from a router already in hand.
 */
package offerinfo;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.offerinfo.PartnerOfferInfoPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds PartnerOfferInfoPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PartnerOfferInfoPresenterFactory implements Factory<PartnerOfferInfoPresenter> {
  private final Provider<Router> routerProvider;

  public PartnerOfferInfoPresenterFactory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PartnerOfferInfoPresenter get() {
    // The factory keeps nothing itself, so each call builds a new presenter. Sharing of the router
    // depends only on the provider given.
    return newInstance(routerProvider.get());
  }

  public static PartnerOfferInfoPresenterFactory create(Provider<Router> routerProvider) {
    return new PartnerOfferInfoPresenterFactory(routerProvider);
  }

  /**
   * The router is passed to the constructor as received, with no null check.
   */
  public static PartnerOfferInfoPresenter newInstance(Router router) {
    return new PartnerOfferInfoPresenter(router);
  }
}
