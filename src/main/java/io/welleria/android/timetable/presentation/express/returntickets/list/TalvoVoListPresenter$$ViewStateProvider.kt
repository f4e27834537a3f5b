package io.welleria.android.timetable.presentation.express.returntickets.list

import app.cylario.TalvoVoListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh TalvoVoListViewState for each presenter.
 */
open class `TalvoVoListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TalvoVoListViewState()
    }
}
