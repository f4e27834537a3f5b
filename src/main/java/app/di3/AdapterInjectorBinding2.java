/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for one
 * PassengerInfoFragment instance.
 */
package app.di3;

import app.documentform.PassengerInfoFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link PassengerInfoFragment}.
 */
public interface AdapterInjectorBinding2 extends AndroidInjector<PassengerInfoFragment> {
    interface Builder extends AndroidInjector.Factory<PassengerInfoFragment> {
    }
}
