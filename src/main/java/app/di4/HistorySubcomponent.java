package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import transactions.CashBackTransactionFragment;

/**
 * Member injector for CashBackTransactionFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface HistorySubcomponent extends AndroidInjector<CashBackTransactionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashBackTransactionFragment> {
    }
}
