package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * When absent in JSON, directions and stationAliasIds default to empty lists; id and the Boolean
 * flags must be present.
 */
@JsonClass(generateAdapter = true)
data class StationModel(
    val id: Long,
    val name: String?,
    val hasWicket: Boolean,
    val hasWicketNFC: Boolean,
    val hasValidator: Boolean,
    val hasAvailableTicketTo: Boolean,
    val directions: List<DirectionModel> = emptyList(),
    val stationAliasIds: List<Long> = emptyList(),
    val hasWicketAutoActivate: Boolean,
    val hasWicketQR: Boolean,
    val hasExit: Boolean,
    val hasWicketsExemptions: Boolean
) : Serializable {
    /** A station known only by id and name (mapped from a stored travel); its other flags are off. */
    constructor(id: Long, name: String?, hasExit: Boolean = false) : this(id, name, false, false, false, false,
        hasWicketAutoActivate = false, hasWicketQR = false, hasExit = hasExit, hasWicketsExemptions = false)
}
