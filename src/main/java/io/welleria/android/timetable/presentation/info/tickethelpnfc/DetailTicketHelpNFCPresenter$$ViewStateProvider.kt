package io.welleria.android.timetable.presentation.info.tickethelpnfc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.viewstate.BaseViewState as DetailTicketHelpNFCViewState

// Moxy finds this provider by its class name to create the presenter's view state.
class `DetailTicketHelpNFCPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new view state on every call rather than returning a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailTicketHelpNFCViewState()
    }
}
