/*
 * Dagger's field injection for CashBackSupportFragment stores the provider, not a presenter, so
 * building the presenter is left to the fragment's moxyPresenter factory.
 */
package support;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.support.CashBackSupportPresenter;

/**
 * Writes the injected members into CashBackSupportFragment's public fields.
 */
public final class CashBackSupportFragmentMembersInjector {

  public static void injectPresenter(CashBackSupportFragment instance, Provider<CashBackSupportPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
