package bonuses.barcode;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.main.MainBonusesPresenter;

/**
 * Writes the injected members into BonusesFragment's public fields.
 */
public final class BonusesFragmentMembersInjector {

  public static void injectPresenter(BonusesFragment instance, Provider<MainBonusesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
