/*
 * Converts lateness records from two server responses into LatenessRef, a Serializable data class
 * whose fields are mostly display-ready strings. Both factories derive the same travel duration,
 * departure and arrival times, and an expected arrival shifted by the lateness minutes. History
 * entries also carry an issue date and a caller-supplied active flag. A fresh lateness response
 * has no issue date, is always active and takes its departure station name from the caller.
 */
package app.lateness2

import android.content.Context
import app.share.formatDateAndDay
import app.share.formatDuration
import app.share.formatSpaceDate
import app.share.formatTime
import io.welleria.android.timetable.data.entity.LatenessHistoryResponse
import io.welleria.android.timetable.data.entity.LatenessRefResponse
import java.io.Serializable

/**
 * Only id, deviationMinutes and active stay unformatted. Serializable lets an instance be passed
 * whole between components.
 */
data class LatenessRef(
    val id: Long,
    val travelTimeFormatted: String,
    val depTimeFormatted: String,
    val destTimeFormatted: String,
    val deviationMinutes: Int,
    val deviationTimeFormatted: String,
    val trainNumber: String,
    val depStationName: String,
    val destStationName: String,
    val lateTimeFormatted: String,
    val issuedDateFormatted: String?,
    val active: Boolean
) : Serializable {
    companion object {
        /**
         * Expected arrival is the scheduled arrival plus the lateness minutes, so 10:40 with
         * lateness 15 gives 10:55. lateTimeFormatted holds the date of the lateness together with
         * its day, not a time.
         */
        fun fromHistoryRef(appContext: Context, historyRef: LatenessHistoryResponse.HistoryRef, isActive: Boolean) =
            LatenessRef(
                historyRef.id,
                formatDuration(appContext, historyRef.departureTime, historyRef.arrivalTime),
                formatTime(historyRef.departureTime),
                formatTime(historyRef.arrivalTime),
                historyRef.lateness,
                formatTime(
                    historyRef.arrivalTime.plusMinutes(
                        historyRef.lateness.toLong()
                    )
                ),
                historyRef.trainNumber.toString(),
                historyRef.fromStationName,
                historyRef.lateStationName,
                formatDateAndDay(historyRef.dateOfLate.toLocalDate()),
                formatSpaceDate(historyRef.dateOfIssue.toLocalDate()),
                isActive
            )

        /**
         * The response carries only the arrival station, so the departure name must come from the
         * caller. The issue date is null and active is fixed at true.
         */
        fun fromLatenessResponse(appContext: Context, it: LatenessRefResponse, fromStationName: String) =
            LatenessRef(
                it.deviations.data.latenessId,
                formatDuration(appContext, it.deviations.data.departureTime, it.deviations.data.arrivalTime),
                formatTime(it.deviations.data.departureTime),
                formatTime(it.deviations.data.arrivalTime),
                it.deviations.deviationDTO.deviation,
                formatTime(
                    it.deviations.data.arrivalTime.plusMinutes(
                        it.deviations.deviationDTO.deviation.toLong()
                    )
                ),
                it.deviations.data.trainNumber.toString(),
                fromStationName,
                it.deviations.data.toStationName,
                formatDateAndDay(it.deviations.deviationDTO.deviationDate),
                null,
                true
            )
    }
}
