package lateness

import org.threeten.bp.LocalDateTime as f_2

/**
 * Station ids and names come in pairs, one for the train's start and one for its finish.
 */
data class Train(
    val trainNumber: String,
    val departureTime: f_2,
    val arrivalTime: f_2,
    val trainStartStationId: Long,
    val trainStartStationName: String,
    val trainFinishStationId: Long,
    val trainFinishStationName: String,
)
