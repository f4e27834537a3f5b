/*
 * Assigns the presenter provider straight into PartnerOfferInfoFragment's field. The fragment
 * reads that field through its moxyPresenter delegate.
 */
package offerinfo;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.offerinfo.PartnerOfferInfoPresenter;

/**
 * Writes the injected members into PartnerOfferInfoFragment's public fields.
 */
public final class PartnerOfferInfoFragmentMembersInjector {

  public static void injectPresenter(PartnerOfferInfoFragment instance, Provider<PartnerOfferInfoPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
