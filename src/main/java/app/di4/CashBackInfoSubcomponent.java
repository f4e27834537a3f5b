/*
 * Dagger subcomponent that injects CashBackInfoFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import app.cashback.info.CashBackInfoFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CashBackInfoSubcomponent extends AndroidInjector<CashBackInfoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashBackInfoFragment> {
    }
}
