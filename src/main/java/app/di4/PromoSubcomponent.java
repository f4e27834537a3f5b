package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import unauth.UnAuthFragment;

/**
 * Member injector for UnAuthFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface PromoSubcomponent extends AndroidInjector<UnAuthFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnAuthFragment> {
    }
}
