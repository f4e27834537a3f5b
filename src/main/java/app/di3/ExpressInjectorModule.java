/*
 * Binds ExpressFragment to an AndroidInjector; Builder is its typed injector factory.
 */
package app.di3;

import app.express.ExpressFragment;
import dagger.android.AndroidInjector;

public interface ExpressInjectorModule extends AndroidInjector<ExpressFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressFragment> {}
}
