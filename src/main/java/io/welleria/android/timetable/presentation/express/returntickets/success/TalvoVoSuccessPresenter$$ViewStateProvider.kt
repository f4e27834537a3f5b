package io.welleria.android.timetable.presentation.express.returntickets.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh TalvoVoSuccessViewState for each presenter.
 */
open class `TalvoVoSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TalvoVoSuccessViewState()
    }
}
