package io.welleria.android.timetable.presentation.tickettutorial

import viewstate.NfcTutorialViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class TicketTutorialPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new view state instance on every call.
        return NfcTutorialViewState()
    }
}
