/*
 * Mutable holder of timetable search criteria: stations, date, train categories, trip type, train
 * numbers and an optional price. Every property has a default, so ScheduleFilter() builds an empty
 * filter.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * Moshi reads and writes this class through ScheduleFilterJsonAdapter; an unset date stays
 * LocalDate.MIN.
 */
@JsonClass(generateAdapter = true)
data class ScheduleFilter(
    var depStation:           LocalStation? = null,
    var destStation:          LocalStation? = null,
    var date:                 LocalDate = LocalDate.MIN,
    var trainCategories:      MutableList<TrainCategoryType> = mutableListOf(),
    var currentTrainCategory: TrainCategoryType = TrainCategoryType.PASSENGER,
    var tripType:             TripType = TripType.ONE_WAY,
    var trainNumber:          String = "",
    var trainNumberForBooking: String = "",
    var hybridPrice:          String? = null,
): Serializable
