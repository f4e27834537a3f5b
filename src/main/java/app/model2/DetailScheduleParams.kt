/*
 * Holds one schedule's id, start of day, start and finish stations, motion mode, train number,
 * category and comfort list. It is a data class, so equality covers all fields, and it is
 * Serializable for Java serialization.
 */
package app.model2

import org.threeten.bp.LocalDateTime
import java.io.Serializable

data class DetailScheduleParams(
    val startOfDay: LocalDateTime?,
    val scheduleId: Long,
    val startStationId: Long?,
    val startStationName: String?,
    val finishStationId: Long?,
    val finishStationName: String?,
    val motionMode: String?,
    val trainNumber: String?,
    val trainCategoryId: Long,
    val trainCategoryName: String?,
    val isSevenThous: Boolean,
    val comfort:List<String>?
) : Serializable
