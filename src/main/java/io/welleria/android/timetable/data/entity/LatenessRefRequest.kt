/*
 * Holds the twelve values of a lateness request: a date, arrival and departure date-times, station
 * ids and names for the trip and the train's ends, and a train number.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime

/**
 * With generateAdapter = true, Moshi finds LatenessRefRequestJsonAdapter by name instead of
 * reading these fields reflectively.
 */
@JsonClass(generateAdapter = true)
data class LatenessRefRequest(
        val date: LocalDate,
        val arrivalTime: LocalDateTime,
        val departureTime: LocalDateTime,
        val fromStationId: Long,
        val toStationId: Long,
        val fromStationName: String,
        val toStationName: String,
        val trainFinishStationId: Long,
        val trainFinishStationName: String,
        val trainStartStationId: Long,
        val trainStartStationName: String,
        val trainNumber: String
)
