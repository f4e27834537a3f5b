/*
 * Lists the commands a station search presenter sends to its screen: results, recent stations,
 * station details, favorite, search and loading state. By default Moxy keeps the latest call of
 * each command and replays it to a newly attached view.
 */
package app.stations

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface StationSearchView : BaseMvpView {
    fun showPosition(position: Int)

    fun setRefreshing(refreshing: Boolean)

    fun showTitle(title: String?)

    /**
     * With SkipStrategy this call is not stored, so it reaches only a view that is attached now
     * and is never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTrain(trainId: Int)

    fun hideKeyboard()

    fun clearSearch()

    fun showStations(query: String, stations: List<LocalStation>, stationType: StationType)

    fun showRecentStations()

    fun showStationDetails(stationId: Int, name: String, type: Int)

    fun setFavorite(favorite: Boolean)

    fun setSearchEnabled(enabled: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun showMessage(text: String?)

    fun showNoResults()

    fun setVisible(visible: Boolean)
    fun setSwitchState(state: Boolean)
    fun showLoading()
}
