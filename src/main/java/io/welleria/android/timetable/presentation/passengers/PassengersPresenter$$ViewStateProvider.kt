package io.welleria.android.timetable.presentation.passengers

import timetable.passengers.PassengersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh PassengersViewState for each presenter.
 */
open class `PassengersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PassengersViewState()
    }
}
