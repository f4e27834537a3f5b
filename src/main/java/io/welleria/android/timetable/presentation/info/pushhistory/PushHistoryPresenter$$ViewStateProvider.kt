/*
 * Supplies Moxy with a new PushHistoryViewState on each call, which serves as the presenter's view
 * state.
 */
package io.welleria.android.timetable.presentation.info.pushhistory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.pushhistory.PushHistoryViewState

class `PushHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PushHistoryViewState()
    }
}
