/*
 * Moxy view state for the confirm view; it adds no commands of its own.
 */
package app.talvovo;

import io.welleria.android.timetable.presentation.express.returntickets.confirm.TalvoVoConfirmView;

import moxy.viewstate.MvpViewState;

public class TalvoVoConfirmViewState extends MvpViewState<TalvoVoConfirmView>
		implements TalvoVoConfirmView {
}
