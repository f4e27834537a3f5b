package faq.detail;

import dagger.internal.Factory;
import ru.lorririx.cashback.ui.info.faq.detail.CashBackDetailFaqPresenter;

/**
 * Builds a new CashBackDetailFaqPresenter on each get(); the presenter takes no inputs.
 */
public final class CashBackDetailFaqPresenterFactory implements Factory<CashBackDetailFaqPresenter> {

  @Override
  public CashBackDetailFaqPresenter get() {
    return newInstance();
  }

  public static CashBackDetailFaqPresenterFactory create() {
    return new CashBackDetailFaqPresenterFactory();
  }

  public static CashBackDetailFaqPresenter newInstance() {
    return new CashBackDetailFaqPresenter();
  }
}
