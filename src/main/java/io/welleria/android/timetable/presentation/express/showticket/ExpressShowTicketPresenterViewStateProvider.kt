package io.welleria.android.timetable.presentation.express.showticket

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import showticketview.ExpressShowTicketViewState

// Moxy looks this provider up by the presenter's class name
class `ExpressShowTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a separate view state; no state is shared between presenter instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressShowTicketViewState()
    }
}
