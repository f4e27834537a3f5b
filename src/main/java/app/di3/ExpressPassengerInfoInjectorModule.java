/*
 * Binds ExpressPassengerInfoFragment to an AndroidInjector, with the nested Builder as its typed
 * injector factory.
 */
package app.di3;

import app.beneficiary.ExpressPassengerInfoFragment;
import dagger.android.AndroidInjector;

public interface ExpressPassengerInfoInjectorModule extends AndroidInjector<ExpressPassengerInfoFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressPassengerInfoFragment> {}
}
