/*
 * Dagger subcomponent that injects AboutCardFragment members; its nested Factory creates one per
 * fragment instance.
 */
package app.di4;

import aboutcard.AboutCardFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutCardSubcomponent extends AndroidInjector<AboutCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutCardFragment> {
    }
}
