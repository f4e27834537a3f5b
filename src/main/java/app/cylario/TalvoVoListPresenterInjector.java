package app.cylario;

import io.welleria.android.timetable.presentation.express.returntickets.list.TalvoVoListPresenter;

import si.a_2;

public final class TalvoVoListPresenterInjector {
    /**
     * Assigns the field directly, replacing any provider already set on the fragment.
     */
    public static void injectPresenter(TalvoVoListFragment fragment, a_2<TalvoVoListPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
