/*
 * Dagger subcomponent that injects PartnersPagerFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import partners.pager.map.PartnersPagerFragment;

@Subcomponent
public interface PartnersPagerSubcomponent extends AndroidInjector<PartnersPagerFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnersPagerFragment> {
    }
}
