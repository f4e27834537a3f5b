package io.welleria.android.timetable.presentation.express.returntickets.confirm

import app.talvovo.TalvoVoConfirmViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh TalvoVoConfirmViewState for each presenter.
 */
open class `TalvoVoConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TalvoVoConfirmViewState()
    }
}
