/*
 * Stores a provider rather than a presenter on the fragment, so the fragment itself decides when
 * to obtain the presenter.
 */
package faq.detail;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.faq.detail.CashBackDetailFaqPresenter;

/**
 * Writes the injected members into CashBackDetailFaqFragment's public fields.
 */
public final class CashBackDetailFaqFragmentMembersInjector {

  public static void injectPresenter(CashBackDetailFaqFragment instance, Provider<CashBackDetailFaqPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
