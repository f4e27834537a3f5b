package app.cashback.info;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.CashBackInfoPresenter;

/**
 * Writes the injected members into CashBackInfoFragment's public fields.
 */
public final class CashBackInfoFragmentMembersInjector {

  public static void injectPresenter(CashBackInfoFragment instance, Provider<CashBackInfoPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
