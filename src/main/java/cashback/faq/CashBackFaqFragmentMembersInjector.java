package cashback.faq;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.faq.CashBackFaqPresenter;

/**
 * Writes the injected members into FaqFragment2's public fields.
 */
public final class CashBackFaqFragmentMembersInjector {

  public static void injectPresenter(FaqFragment2 instance, Provider<CashBackFaqPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
