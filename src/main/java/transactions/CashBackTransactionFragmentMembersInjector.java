/*
 * Dagger's field injection for CashBackTransactionFragment puts the provider into the lateinit
 * field, which the fragment's moxyPresenter factory reads when Moxy builds the presenter.
 */
package transactions;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.transactions.CashBackTransactionPresenter;

/**
 * Writes the injected members into CashBackTransactionFragment's public fields.
 */
public final class CashBackTransactionFragmentMembersInjector {

  public static void injectPresenter(CashBackTransactionFragment instance, Provider<CashBackTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
