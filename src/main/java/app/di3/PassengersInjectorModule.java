/*
 * Binds PassengersFragment to an AndroidInjector, with Builder as its typed injector factory.
 */
package app.di3;

import app.sydelio.PassengersFragment;
import dagger.android.AndroidInjector;

public interface PassengersInjectorModule extends AndroidInjector<PassengersFragment> {
    interface Builder extends AndroidInjector.Factory<PassengersFragment> {}
}
