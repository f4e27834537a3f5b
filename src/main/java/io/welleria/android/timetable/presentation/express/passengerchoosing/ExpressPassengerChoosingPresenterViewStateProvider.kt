/*
 * Returns a new ExpressPassengerChoosingViewState each time Moxy asks this ViewStateProvider for a
 * view state.
 */
package io.welleria.android.timetable.presentation.express.passengerchoosing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import express.passenger.ExpressPassengerChoosingViewState

open class `ExpressPassengerChoosingPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressPassengerChoosingViewState()
    }

}
