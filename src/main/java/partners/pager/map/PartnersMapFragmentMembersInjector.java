/*
 * Writes PartnersMapFragment's presenter provider field directly. This is the fragment's only
 * injected member.
 */
package partners.pager.map;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.pager.map.PartnersMapPresenter;

/**
 * Writes the injected members into PartnersMapFragment's public fields.
 */
public final class PartnersMapFragmentMembersInjector {

  public static void injectPresenter(PartnersMapFragment instance, Provider<PartnersMapPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
