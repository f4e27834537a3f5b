/*
 * Dagger subcomponent that injects BonusesFragment members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import bonuses.barcode.BonusesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BonusesSubcomponent extends AndroidInjector<BonusesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BonusesFragment> {
    }
}
