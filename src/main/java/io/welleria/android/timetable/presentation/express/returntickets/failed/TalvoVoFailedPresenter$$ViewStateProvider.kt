package io.welleria.android.timetable.presentation.express.returntickets.failed

import express.returnfailed.TalvoVoFailedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh TalvoVoFailedViewState for each presenter.
 */
open class `TalvoVoFailedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TalvoVoFailedViewState()
    }
}
