package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import services.ServicesFragment;

/**
 * Member injector for ServicesFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface ServicesSubcomponent extends AndroidInjector<ServicesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServicesFragment> {
    }
}
