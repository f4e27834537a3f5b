package app.di3;

import dagger.android.AndroidInjector;
import paymentresult.DrabeViaResultFragment;

/**
 * Injector for DrabeViaResultFragment; Builder only fixes the factory's fragment type.
 */
public interface DrabeViaResultInjectorModule extends AndroidInjector<DrabeViaResultFragment> {
    interface Builder extends AndroidInjector.Factory<DrabeViaResultFragment> {}
}
