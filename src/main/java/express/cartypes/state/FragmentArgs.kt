package express.cartypes.state

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle; every property type, the ThreeTen dates included, must be
 * Serializable too, or writing fails at runtime.
 */
data class FragmentArgs(
    val trainNumber: String,
    val fromStationId: Long,
    val toStationId: Long,
    val date: LocalDate,
    val arrivalTime: LocalDateTime,
    val departureTime: LocalDateTime,
    val fromStationName: String,
    val toStationName: String,
    val trainFinishStationId: Long,
    val trainFinishStationName: String,
    val trainStartStationId: Long,
    val trainStartStationName: String
) : Serializable
