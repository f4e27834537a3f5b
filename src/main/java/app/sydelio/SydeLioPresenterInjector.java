package app.sydelio;

import io.welleria.android.timetable.presentation.sydelio.SydeLioPresenter;

import si.a_2;

public final class SydeLioPresenterInjector {
    /**
     * Assigns the field directly, replacing any provider already set on the fragment.
     */
    public static void injectPresenter(PassengersFragment fragment, a_2<SydeLioPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
