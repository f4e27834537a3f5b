/*
 * Value type for one train run, compared by all fields. Its times are ThreeTen LocalDateTime,
 * which has no zone.
 */
package lateness

import org.threeten.bp.LocalDateTime

data class Train(
    val trainNumber: String,
    val departureTime: LocalDateTime,
    val arrivalTime: LocalDateTime,
    val trainStartStationId: Long,
    val trainStartStationName: String,
    val trainFinishStationId: Long,
    val trainFinishStationName: String,
)
