/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * PassengersListFragment instance.
 */
package app.di3;

import app.passengers.PassengersListFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link PassengersListFragment}.
 */
public interface SheetInjectorBinding extends AndroidInjector<PassengersListFragment> {
    interface Builder extends AndroidInjector.Factory<PassengersListFragment> {
    }
}
