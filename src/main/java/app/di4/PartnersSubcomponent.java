/*
 * Dagger subcomponent that injects PartnersFragment members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import partners.PartnersFragment;

@Subcomponent
public interface PartnersSubcomponent extends AndroidInjector<PartnersFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnersFragment> {
    }
}
