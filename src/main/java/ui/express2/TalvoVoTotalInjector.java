package ui.express2;

import io.welleria.android.timetable.presentation.express.returntickets.total.TalvoVoTotalPresenter;

import javax.inject.Provider;

/**
 * Written by hand in the form of Dagger's members injector for TalvoVoTotalFragment.
 */
public final class TalvoVoTotalInjector {
	public static void injectPresenter(
			TalvoVoTotalFragment instance,
			Provider<TalvoVoTotalPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
