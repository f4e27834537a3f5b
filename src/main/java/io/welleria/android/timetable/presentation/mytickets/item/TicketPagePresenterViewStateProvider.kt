/*
 * Gives Moxy a new TalvoVoTicketsViewState whenever it needs a view state for TicketPagePresenter.
 */
package io.welleria.android.timetable.presentation.mytickets.item

import express.returntickets.TalvoVoTicketsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TicketPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TalvoVoTicketsViewState()
}
