/*
 * Dagger subcomponent that injects ProfileMenuFragment members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import app.profilemenu.ProfileMenuFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileMenuSubcomponent extends AndroidInjector<ProfileMenuFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileMenuFragment> {
    }
}
