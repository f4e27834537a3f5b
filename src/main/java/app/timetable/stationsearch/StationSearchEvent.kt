/*
 * Lists the user actions the station search screen can send: opening, date change, submit,
 * dismiss, clear and retry, text and focus changes for the departure and destination fields, and
 * picking a station.
 */
package app.timetable.stationsearch

import io.welleria.android.timetable.domain.model.LocalStation

sealed interface StationSearchEvent {
    object Opened : StationSearchEvent
    data class DateChanged(val year: Int, val month: Int, val day: Int) : StationSearchEvent
    object Submitted : StationSearchEvent
    object Dismissed : StationSearchEvent
    object Cleared : StationSearchEvent
    object Retried : StationSearchEvent
    data class DepStationFieldChanged(val newValue: String) : StationSearchEvent
    data class DepStationFocusChanged(val focused: Boolean) : StationSearchEvent
    data class DestStationFocusChanged(val focused: Boolean) : StationSearchEvent
    data class DestStationFieldChanged(val newValue: String) : StationSearchEvent
    data class StationSelected(val station: LocalStation) : StationSearchEvent
}
