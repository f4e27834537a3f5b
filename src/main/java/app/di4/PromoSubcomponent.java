package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import promo.PromoFragment;

/**
 * Member injector for PromoFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface PromoSubcomponent extends AndroidInjector<PromoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoFragment> {
    }
}
