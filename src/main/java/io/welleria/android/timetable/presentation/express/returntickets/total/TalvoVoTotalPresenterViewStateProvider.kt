package io.welleria.android.timetable.presentation.express.returntickets.total

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import returntotalview.TalvoVoTotalViewState

// Moxy looks this provider up by the presenter's class name
class `TalvoVoTotalPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on each call; Moxy replays its commands to reattached views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return TalvoVoTotalViewState()
    }
}
