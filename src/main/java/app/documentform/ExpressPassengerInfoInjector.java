/*
 * Assigns a presenter provider straight into a PassengerInfoFragment's presenterProvider field
 * from outside the fragment.
 */
package app.documentform;

import javax.inject.Provider;

import io.welleria.android.timetable.presentation.express.passengerinfo.ExpressPassengerInfoPresenter;

public final class ExpressPassengerInfoInjector {
    public static void setPresenterProvider(PassengerInfoFragment instance, Provider<ExpressPassengerInfoPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
