/*
 * Supplies Moxy with a new ShowTicketViewState whenever ShowTicketPresenter's view state is
 * requested.
 */
package io.welleria.android.timetable.presentation.showticket

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import showticket.ShowTicketViewState

class `ShowTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ShowTicketViewState()
}
