/*
 * Static injector that stores a PartnerOffersPresenter provider on the fragment, so the fragment
 * can build presenters on demand rather than receive one.
 */
package app.partners;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.offer.PartnerOffersPresenter;

/**
 * Writes the injected members into PartnerOffersFragment's public fields.
 */
public final class PartnerOffersFragmentMembersInjector {

  public static void injectPresenter(PartnerOffersFragment instance, Provider<PartnerOffersPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
