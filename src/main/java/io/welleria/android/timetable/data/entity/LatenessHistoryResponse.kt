/*
 * Holds one page of lateness history: paging counters plus a list of entries, each with a train's
 * route, the late station, times and lateness.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime as LocalDateTime

@JsonClass(generateAdapter = true)
data class LatenessHistoryResponse(
	val currentPage: Int,
	val lateness: List<HistoryRef>,
	val totalElements: Int,
	val totalPages: Int
) {
	
	/**
	 * fromStationId and fromStationName fall back to 0 and "-" when the JSON omits them.
	 */
	@JsonClass(generateAdapter = true)
	data class HistoryRef(
		val arrivalTime: LocalDateTime,
		val dateOfIssue: LocalDateTime,
		val dateOfLate: LocalDateTime,
		val departureTime: LocalDateTime,
		val id: Long,
		val lateStationId: Long,
		val lateStationName: String,
		val lateness: Int,
		val trainFinishStationId: Long,
		val trainFinishStationName: String,
		val trainNumber: Long,
		val trainStartStationId: Long,
		val trainStartStationName: String,
		val fromStationId: Long = 0,
		val fromStationName: String = "-"
	)
}
