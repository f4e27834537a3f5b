/*
 * Sets the confirm fragment's presenter provider field directly, giving the fragment a source of
 * TalvoVoConfirmPresenter instances.
 */
package app.talvovo;

import io.welleria.android.timetable.presentation.express.returntickets.confirm.TalvoVoConfirmPresenter;

import javax.inject.Provider;

public final class TalvoVoConfirmInjector {
	public static void injectPresenter(
			TalvoVoConfirmFragment instance,
			Provider<TalvoVoConfirmPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
