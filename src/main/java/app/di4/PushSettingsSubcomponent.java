/*
 * Dagger subcomponent that injects PushSettingsFragment2 members; its nested Factory creates one
 * from each fragment instance passed in.
 */
package app.di4;

import app.cashback.pushsettings.PushSettingsFragment2;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PushSettingsSubcomponent extends AndroidInjector<PushSettingsFragment2> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushSettingsFragment2> {
    }
}
