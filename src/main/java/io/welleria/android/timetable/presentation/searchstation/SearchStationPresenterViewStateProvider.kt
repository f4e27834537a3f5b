/*
 * Supplies Moxy's view state for SearchStationPresenter, returning a fresh StationSearchViewState
 * on each call.
 */
package io.welleria.android.timetable.presentation.searchstation

import app.stations.StationSearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchStationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?>? {
        return StationSearchViewState()
    }
}
