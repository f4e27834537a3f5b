/*
 * Snapshot of the station search screen: nullable departure, destination and date, the station
 * list with its loading flag, and which field last had focus.
 */
package app.timetable.stationsearch

import org.threeten.bp.LocalDate
import mvi.MviViewState
import io.welleria.android.timetable.domain.model.LocalStation

data class StationSearchState(
    val depStation: LocalStation?,
    val destStation: LocalStation?,
    val date: LocalDate?,
    val stationList: List<LocalStation>,
    val stationListLoading: Boolean,
    val lastFocus: FocusTarget
) : MviViewState {

    /**
     * UNKNOWN is the value when neither station field is the focus target.
     */
    enum class FocusTarget {
        DEP_STATION,
        DEST_STATION,
        UNKNOWN
    }
}
