/*
 * Declares the screen contract a Moxy presenter drives for a schedule's detail screen; by default
 * only each command's latest call is kept and replayed to a re-attached view.
 */
package schedule.detail

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.domain.model.ScheduleStation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import rail.ticket.CompartmentAmenity

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ScheduleDetailView : BaseMvpView {
    fun setLoading(loading: Boolean)

    fun showContent()

    fun showError(error: String?)

    /**
     * Skipped commands reach only a view attached at call time and are not replayed after
     * recreation.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun scrollToStation(index: Int)

    fun showEmptyState()

    fun showTitle(title: String?)

    fun showStations(stations: List<ScheduleStation>?)

    fun showStationName(name: String?)

    fun showTime(time: String?)

    fun setNfcAvailable(available: Boolean)

    fun showRoutes(amenities: List<CompartmentAmenity>)

    fun showSnackbar(code: Int)
}
