package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import offerinfo.PartnerOfferInfoFragment;

/**
 * Member injector for PartnerOfferInfoFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<PartnerOfferInfoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnerOfferInfoFragment> {
    }
}
