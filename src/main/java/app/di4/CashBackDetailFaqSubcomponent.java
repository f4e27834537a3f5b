/*
 * Dagger subcomponent that injects CashBackDetailFaqFragment members; its nested Factory creates
 * one from each fragment instance passed in.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import faq.detail.CashBackDetailFaqFragment;

@Subcomponent
public interface CashBackDetailFaqSubcomponent extends AndroidInjector<CashBackDetailFaqFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashBackDetailFaqFragment> {
    }
}
