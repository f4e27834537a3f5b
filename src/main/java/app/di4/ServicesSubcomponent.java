package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import support.CashBackSupportFragment;

/**
 * Member injector for CashBackSupportFragment; Factory builds it from the fragment instance.
 */
@Subcomponent
public interface ServicesSubcomponent extends AndroidInjector<CashBackSupportFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashBackSupportFragment> {
    }
}
