/*
 * Sets the presenter provider on PartnersListFragment by writing its field directly. Nothing else
 * is injected here, so this is the fragment's only injected member.
 */
package partners.pager.list;

import app.partners.view.PartnersListFragment;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.pager.list.PartnersListPresenter;

/**
 * Writes the injected members into PartnersListFragment's public fields.
 */
public final class PartnersListFragmentMembersInjector {

  public static void injectPresenter(PartnersListFragment instance, Provider<PartnersListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
