/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * ExpressBookingFragment instance.
 */
package app.di3;

import booking.express.ExpressBookingFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link ExpressBookingFragment}.
 */
public interface ViewInjectorBinding extends AndroidInjector<ExpressBookingFragment> {

    interface Builder extends AndroidInjector.Factory<ExpressBookingFragment> {
    }
}
