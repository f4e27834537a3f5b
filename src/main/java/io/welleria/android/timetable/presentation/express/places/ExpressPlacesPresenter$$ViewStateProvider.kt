package io.welleria.android.timetable.presentation.express.places

import app.timetable.expressplaces.ExpressPlacesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh ExpressPlacesViewState for each presenter.
 */
open class `ExpressPlacesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressPlacesViewState()
    }
}
