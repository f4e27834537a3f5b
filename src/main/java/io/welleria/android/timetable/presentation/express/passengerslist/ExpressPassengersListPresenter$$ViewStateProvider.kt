/*
 * Supplies Moxy with an ExpressPassengersListViewState as the view state of
 * ExpressPassengersListPresenter, which buffers commands for reattached views.
 */
package io.welleria.android.timetable.presentation.express.passengerslist

import app.passengers.ExpressPassengersListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ExpressPassengersListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ExpressPassengersListViewState()

}
