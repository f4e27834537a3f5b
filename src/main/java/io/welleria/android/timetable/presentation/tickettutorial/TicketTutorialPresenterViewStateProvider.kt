/*
 * Gives Moxy a plain `BaseViewState` as the view state of `TicketTutorialPresenter`.
 */
package io.welleria.android.timetable.presentation.tickettutorial

import app.viewstate.BaseViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TicketTutorialPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BaseViewState()
    }
}
