package io.welleria.android.timetable.presentation.express.cartypes

import express.ExpressCarTypesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh ExpressCarTypesViewState for each presenter.
 */
open class `ExpressCarTypesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressCarTypesViewState()
    }
}
