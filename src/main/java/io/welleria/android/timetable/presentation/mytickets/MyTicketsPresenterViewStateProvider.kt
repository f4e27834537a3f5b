/*
 * Gives MyTicketsPresenter a new TicketsViewState whenever Moxy asks, so viewState commands pass
 * through it.
 */
package io.welleria.android.timetable.presentation.mytickets

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tickets.TicketsViewState

class `MyTicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TicketsViewState()
    }
}
