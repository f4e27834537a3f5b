/*
 * Dagger subcomponent that injects PartnerInfoFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import app.partnerinfo.PartnerInfoFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PartnerInfoSubcomponent extends AndroidInjector<PartnerInfoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerInfoFragment> {
    }
}
