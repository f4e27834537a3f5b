/*
 * Writes a presenter provider into a TalvoVoListFragment's presenterProvider field; the provider
 * is stored as given and not called here.
 */
package app.cylario;

import io.welleria.android.timetable.presentation.express.returntickets.list.TalvoVoListPresenter;

import javax.inject.Provider;

public final class TalvoVoListPresenterInjector {
    public static void injectPresenter(TalvoVoListFragment fragment, Provider<TalvoVoListPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
