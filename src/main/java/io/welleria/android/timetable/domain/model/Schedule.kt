/*
 * Holds one train schedule entry as a mutable bean whose properties all have defaults, so it can
 * be created with no arguments and filled field by field. JsonClass asks Moshi's code generator
 * for an adapter, and Serializable lets instances travel through java.io serialization.
 */
package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Schedule : Serializable {
    var id: Long = 0L
    var trainCategory: TrainCategory? = null
    var fromStation: StationModel? = null
    var toStation: StationModel? = null
    var transferCount: Int = 0
    var number: String? = null
    var departures: List<LocalDate>? = null
    var arrivals: List<LocalDate>? = null
    var travels: List<TravelModel>? = null
    var departureTime: LocalDateTime? = null
    var arrivalTime: LocalDateTime? = null
    var categoryId: Long? = null
    var stationId: Long? = null
    var scheduleStations: List<ScheduleStation>? = null
    var activated: Boolean = false
    var deleted: Boolean = false
    var sortOrder: Int = 0
    /**
     * note starts as an empty string rather than null, and categoryType starts at OTHER.
     */
    var note: String? = ""
    var categoryType: TrainCategoryType = TrainCategoryType.OTHER
}
