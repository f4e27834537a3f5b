package ui.subscribe;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.subscribe.CashBackSubscribePresenter;

/**
 * Writes the injected members into SubscribeFragment's public fields.
 */
public final class SubscribeFragmentMembersInjector {

  public static void injectPresenter(SubscribeFragment instance, Provider<CashBackSubscribePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
