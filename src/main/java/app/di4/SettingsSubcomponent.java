package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import settings.SettingsFragment;

/**
 * Member injector for SettingsFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
}
