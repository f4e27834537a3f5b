/*
 * Supplies Moxy with a TicketSearchViewState for BuyTicketPresenter, which records view commands
 * and replays them to attached views.
 */
package io.welleria.android.timetable.presentation.buyticket

import app.benefit.TicketSearchViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BuyTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TicketSearchViewState()
    }
}
