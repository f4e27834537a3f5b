/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * ExpressPassengersFragment instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import express.passenger.ExpressPassengersFragment;

/**
 * Injects the members of {@link ExpressPassengersFragment}.
 */
public interface ListenerInjectorBinding extends AndroidInjector<ExpressPassengersFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressPassengersFragment> {
    }
}
