/*
 * Mutable Moshi-serialized model of one train schedule, with train category and start and finish
 * stations kept both by id and as nested objects, plus times, date lists, cancellation flags and
 * stops.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime

@JsonClass(generateAdapter = true) class ScheduleEntity {
	var id: Long = 0
	var trainCategoryId: Long? = null
	var trainCategory: TrainCategoryEntity? = null
	var startStationId: Long? = null
	var startStation: StationEntity? = null
	var finishStationId: Long? = null
	var finishStation: StationEntity? = null
	var trainNumber: String? = null
	var startTime: LocalDateTime? = null
	var finishTime: LocalDateTime? = null
	/**
	 * Both date lists default to empty rather than null, and they may hold null entries.
	 */
	var exceptDates: List<LocalDate?> = emptyList()
	var onlyByDates: List<LocalDate?> = emptyList()
	var canceled: Boolean = false
	var motionMode: String? = null
	var cancellationIsPossible: Boolean = false
	var stations: List<ScheduleStationEntity> = emptyList()
	var routeId: Int = 0
}
