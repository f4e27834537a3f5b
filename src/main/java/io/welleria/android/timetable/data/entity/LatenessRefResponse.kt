/*
 * Models a JSON payload with one Deviations object. That object holds a Data record of train
 * times, ids and a destination name, and a DeviationDto record describing the deviation. Each
 * class is marked with JsonClass so that Moshi looks up its adapter by class name.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class LatenessRefResponse(
    val deviations: Deviations
) {
    @JsonClass(generateAdapter = true)
    data class Deviations(
        val data: Data,
        val deviationDTO: DeviationDto
    ) {
        @JsonClass(generateAdapter = true)
        data class Data(
            val arrivalTime: LocalDateTime,
            val departureTime: LocalDateTime,
            val latenessId: Long,
            val toStationName: String,
            val trainNumber: Long
        )

        /**
         * deviation is a plain Int whose unit is not fixed here; deviationDate is a date only,
         * while createdDatetime also carries a time of day.
         */
        @JsonClass(generateAdapter = true)
        data class DeviationDto(
            val createdDatetime: LocalDateTime,
            val deviation: Int,
            val deviationDate: LocalDate,
            val isFinalStation: Boolean,
            val nextStationId: Long,
            val nextStationNpp: Long,
            val tripId: Long
        )
    }
}
