/*
 * Dagger subcomponent that injects PartnersMapFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import partners.pager.map.PartnersMapFragment;

@Subcomponent
public interface PartnersMapSubcomponent extends AndroidInjector<PartnersMapFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnersMapFragment> {
    }
}
