/*
 * Gives an ExpressBookingFragment its presenter provider by writing straight into the fragment's
 * presenterProvider field.
 */
package booking.express;

import io.welleria.android.timetable.presentation.express.booking.ExpressBookingPresenter;

import javax.inject.Provider;

public final class ExpressBookingPresenterInjector {
  public static void injectPresenter(ExpressBookingFragment target, Provider<ExpressBookingPresenter> p) {
    target.presenterProvider = p;
  }
}
