/*
 * Holds one stop of a schedule, with its station, arrival and departure times, deviation and
 * flags. The property defaults are kept by the JSON adapter for absent keys.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class ScheduleStationEntity {
    var id: Long = 0
    var station: StationEntity? = null
    var stationId: Long? = null
    var arrivalTime: LocalDateTime? = null
    var departureTime: LocalDateTime? = null
    var deviation: Int? = null
    var deviationIsPossible: Boolean = false
    var canceled: Boolean = false
    var skip: Boolean = false
}
