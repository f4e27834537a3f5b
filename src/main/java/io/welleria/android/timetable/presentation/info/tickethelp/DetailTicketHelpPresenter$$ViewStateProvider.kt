/*
 * Gives Moxy a new BaseMvpViewState on each call, to serve as the view state of
 * DetailTicketHelpPresenter.
 */
package io.welleria.android.timetable.presentation.info.tickethelp

import base.BaseMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailTicketHelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BaseMvpViewState()
    }
}
