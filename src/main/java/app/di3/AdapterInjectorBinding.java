/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * ExpressCheckBookingFragment instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import app.checkbooking.ExpressCheckBookingFragment;

/**
 * Injects the members of {@link ExpressCheckBookingFragment}.
 */
public interface AdapterInjectorBinding extends AndroidInjector<ExpressCheckBookingFragment> {

    interface Builder extends AndroidInjector.Factory<ExpressCheckBookingFragment> {
    }
}
