/*
 * Dagger subcomponent that injects PartnersListFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.partners.view.PartnersListFragment;

@Subcomponent
public interface PartnersListSubcomponent extends AndroidInjector<PartnersListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnersListFragment> {
    }
}
