/*
 * The nested Builder is an AndroidInjector.Factory that creates this injector for a given
 * BookingFailedFragment instance.
 */
package app.di3;

import app.presentation.bookingfailed.BookingFailedFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the members of {@link BookingFailedFragment}.
 */
public interface ActivityInjectorBinding extends AndroidInjector<BookingFailedFragment> {
    interface Builder extends AndroidInjector.Factory<BookingFailedFragment> {
    }
}
