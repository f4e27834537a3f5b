package io.welleria.android.timetable.presentation.express.returntickets.success;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Written by hand in the form of Moxy's generated view state for TalvoVoSuccessView.
 */
public class TalvoVoSuccessViewState extends MvpViewState<TalvoVoSuccessView> implements TalvoVoSuccessView {
}
