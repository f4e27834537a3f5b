/*
 * Converts a local station entity into the domain LocalStation model. Every field is copied one to
 * one except the QR wicket flag, which is taken from a nullable entity field.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.LocalStationEntity
import io.welleria.android.timetable.domain.model.LocalStation

class LocalStationMapper : EntityMapper<LocalStationEntity, LocalStation>() {

    override fun map(data: LocalStationEntity): LocalStation {
        // When the entity's qrActive is null, hasWicketQR becomes true, so a missing value counts
        // as a QR-enabled wicket.
        return LocalStation(
            name = data.name,
            hasWicket = data.hasWicket,
            hasValidator = data.hasValidator,
            isPassengerStation = data.isPassengerStation,
            expressId = data.expressId,
            directionName = data.directionName,
            aliasId = data.aliasId,
            hasAvailableTicketTo = data.hasAvailableTicketTo,
            hasSchedules = data.hasSchedules,
            isArtificial = data.isArtificial,
            hasWicketAutoActivate = data.hasWicketAutoActivate,
            hasWicketQR = data.qrActive ?: true,
            hasWicketNFC = data.hasWicketNFC,
            hasWicketExemptions = data.hasWicketExemptions,
            hasExit = data.hasExit
        )
    }
}
