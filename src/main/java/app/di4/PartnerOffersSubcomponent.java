/*
 * Dagger subcomponent that injects PartnerOffersFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import app.partners.PartnerOffersFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PartnerOffersSubcomponent extends AndroidInjector<PartnerOffersFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerOffersFragment> {
    }
}
