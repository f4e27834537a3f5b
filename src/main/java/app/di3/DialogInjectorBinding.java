/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * ExpressBookingSuccessFragment instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import app.express.di.ExpressBookingSuccessFragment;

/**
 * Injects the members of {@link ExpressBookingSuccessFragment}.
 */
public interface DialogInjectorBinding extends AndroidInjector<ExpressBookingSuccessFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressBookingSuccessFragment> {
    }
}
