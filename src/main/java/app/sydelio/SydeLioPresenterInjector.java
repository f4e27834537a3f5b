/*
 * Stores a SydeLioPresenter provider in a PassengersFragment's presenterProvider field without
 * calling the provider.
 */
package app.sydelio;

import io.welleria.android.timetable.presentation.sydelio.SydeLioPresenter;

import javax.inject.Provider;

public final class SydeLioPresenterInjector {
    public static void injectPresenter(PassengersFragment fragment, Provider<SydeLioPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
