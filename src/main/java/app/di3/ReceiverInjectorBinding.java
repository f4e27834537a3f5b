/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * ExpressCarTypesFragment instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import express.ExpressCarTypesFragment;

/**
 * Injects the members of {@link ExpressCarTypesFragment}.
 */
public interface ReceiverInjectorBinding extends AndroidInjector<ExpressCarTypesFragment> {
    interface Builder extends AndroidInjector.Factory<ExpressCarTypesFragment> {
    }
}
