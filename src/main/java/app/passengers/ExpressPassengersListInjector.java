/*
 * Sets the Provider that a PassengersListFragment uses for ExpressPassengersListPresenter
 * instances by writing it into the fragment's presenterProvider field.
 */
package app.passengers;

import io.welleria.android.timetable.presentation.express.passengerslist.ExpressPassengersListPresenter;

import javax.inject.Provider;

public final class ExpressPassengersListInjector {

    public static void injectPresenter(PassengersListFragment passengersListFragment, Provider<ExpressPassengersListPresenter> presenterProvider) {

        passengersListFragment.presenterProvider = presenterProvider;

    }

}
