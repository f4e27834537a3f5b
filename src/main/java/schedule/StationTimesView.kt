/*
 * Moxy view contract for a station timetable screen, covering loading and refresh state, the
 * favorite toggle, ticket display, the station list, errors and NFC prompts. Calls under the
 * default AddToEndSingle strategy keep their latest invocation for replay when the view
 * reattaches. The four SkipStrategy methods reach only a view that is attached at that moment.
 */
package schedule

import app.model2.ShowTicketData
import app.ui.base.BaseMvpView
import rail.ticket.PassengerType
import io.welleria.android.timetable.domain.model.StationTime
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface StationTimesView : BaseMvpView {

    fun setLoading(loading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun setFavoriteEnabled(enable: Boolean)
    fun setFavoriteChecked(checked: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showNotification(subtitle: String?, message: String?)
    fun showTimetable(show: ShowTicketData, passengerType: PassengerType, showZalroRixView: Boolean,
                      isOfflineMode: Boolean, showNfcButton: Boolean)
    fun showStations(stations: MutableList<StationTime>)
    fun showError()
    fun clearStations()
    fun hideContent()
    fun showScheduleUnavailable()
    fun showEnableNfcDialog()
    fun showZalroRixConfirmation()

    @StateStrategyType(SkipStrategy::class)
    fun showStationIndex(index: Int)

    @StateStrategyType(SkipStrategy::class)
    fun clearSelection()

    @StateStrategyType(SkipStrategy::class)
    fun showEmptyState()

    @StateStrategyType(SkipStrategy::class)
    fun showRouteDetails()
}
