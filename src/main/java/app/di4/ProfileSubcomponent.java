/*
 * Dagger subcomponent that injects ProfileFragment members; its nested Factory creates one from
 * each fragment instance.
 */
package app.di4;

import app.profile.mvp.ProfileFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProfileSubcomponent extends AndroidInjector<ProfileFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {
    }
}
