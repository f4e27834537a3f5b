/*
 * Writes a Provider into the fragment's presenterProvider field, replacing any earlier one, so the
 * fragment can obtain presenters from it afterwards.
 */
package express.passenger;

import javax.inject.Provider;

import io.welleria.android.timetable.presentation.express.passengerchoosing.ExpressPassengerChoosingPresenter;

public final class PresenterInjector {
  public static void setProvider(
      ExpressPassengersFragment instance, Provider<ExpressPassengerChoosingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
