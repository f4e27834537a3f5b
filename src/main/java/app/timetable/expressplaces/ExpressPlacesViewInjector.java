/*
 * Stores the given presenter provider on the fragment's presenterProvider field, so the fragment
 * gets a way to obtain a presenter rather than a presenter built here.
 */
package app.timetable.expressplaces;

import io.welleria.android.timetable.presentation.express.places.ExpressPlacesPresenter;

import javax.inject.Provider;

public final class ExpressPlacesViewInjector {

    public static void injectPresenter(ExpressPlacesFragment instance,
                                       Provider<ExpressPlacesPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
