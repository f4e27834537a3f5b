package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import kn.f_2

/**
 * The adapter keeps these defaults for any key missing from the JSON.
 */
@JsonClass(generateAdapter = true)
class ScheduleStationEntity {
    var id: Long = 0
    var station: StationEntity? = null
    var stationId: Long? = null
    var arrivalTime: f_2? = null
    var departureTime: f_2? = null
    var deviation: Int? = null
    var deviationIsPossible: Boolean = false
    var canceled: Boolean = false
    var skip: Boolean = false
}
