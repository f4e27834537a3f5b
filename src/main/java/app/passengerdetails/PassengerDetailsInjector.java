package app.passengerdetails;

import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter;

import javax.inject.Provider;

/**
 * Written by hand in the form of Dagger's members injector for PassengerDetailsFragment.
 */
public final class PassengerDetailsInjector {
	public static void injectPresenterProvider(
			PassengerDetailsFragment instance,
			Provider<PassengerInfoPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
