/*
 * Converts a travel response from the network into a TravelEntity for storage. Most fields are
 * copied directly. Flags about the arrival and departure stations come from the nested arrival and
 * departure objects when present. Nullable lists become empty lists, and missing flags get fixed
 * defaults.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.TravelEntity
import io.welleria.android.timetable.data.entity.TravelResponse

class TravelMapper : EntityMapper<TravelResponse, TravelEntity>() {

    override fun map(data: TravelResponse): TravelEntity {
        return TravelEntity().apply {
            cost = data.cost
            trainNumber = data.trainNumber
            startTime = data.startTime
            finishTime = data.finishTime
            startStationId = data.startStationId
            startStationName = data.startStationName
            startStationHasWicketNFC = data.startStationHasWicketNFC
            finishStationId = data.finishStationId
            finishStationName = data.finishStationName
            finishStationHasWicketNFC = data.finishStationHasWicketNFC
            departureStationId = data.departureStationId
            departureStationName = data.departureStationName
            arrivalStationId = data.arrivalStationId
            arrivalStationName = data.arrivalStationName
            departureTime = data.departureTime
            arrivalTime = data.arrivalTime
            scheduleId = data.scheduleId
            // Null date lists are stored as empty lists, so readers never need a null check.
            onlyByDates = data.onlyByDates ?: emptyList()
            exceptDates = data.exceptDates ?: emptyList()
            motionMode = data.motionMode
            trainCategoryId = data.trainCategoryId
            deviation = data.deviation
            deviationIsPossible = data.deviationIsPossible
            canceled = data.canceled
            rzdTrainCategoryId = data.rzdTrainCategoryId
            departureStationHasWicket = data.departureStationHasWicket
            arrivalStationHasWicket = data.arrivalStationHasWicket
            // When the arrival object is missing, the exit flag falls back to false. All the
            // auto-activate flags below default to false the same way.
            arrivalStationHasExit = data.arrival?.hasExit ?: false
            tariffId = data.tariffId
            platformAndWay = data.platformAndWay
            cancellationIsPossible = data.cancellationIsPossible
            routeId = data.routeId
            defaultDirection = data.defaultDirection
            mcd = data.mcd
            sevenThousandthCost = data.sevenThousandthCost
            sevenThousandthTrainNumber = data.sevenThousandthTrainNumber
            arrivalStationHasWicketAutoActivate = data.arrival?.hasWicketAutoActivate ?: false
            arrivalStationHasExitAutoActivate = data.arrival?.hasExitAutoActivate ?: false
            departureStationHasWicketAutoActivate = data.departure?.hasWicketAutoActivate ?: false
            departureStationHasExitAutoActivate = data.departure?.hasExitAutoActivate ?: false
            // QR flags default to true, unlike the other station flags. The start station's QR
            // flag comes from departure and the finish station's from arrival, which matches
            // TicketRecord and LocalStation treating a missing QR value as enabled.
            startStationHasWicketQR = data.departure?.qrActive ?: true
            finishStationHasWicketQR = data.arrival?.qrActive ?: true
            // A null comfort list is stored as empty.
            comfort = data.comfort ?: emptyList()
            hybrid = data.hybrid
        }
    }
}
