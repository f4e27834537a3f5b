/*
 * Turns a stored travel entity into the domain travel model. It builds departure and arrival
 * stations plus a nested schedule from the entity's flat columns, and copies most other fields one
 * to one. Local date-times become Date values through the device's default time zone. Some source
 * columns feed more than one target: rzdTrainCategoryId fills both the schedule's transferCount
 * and trainTariffId, and arrivalStationHasExit fills three exit flags.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.TravelEntity
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.domain.model.Schedule
import io.welleria.android.timetable.domain.model.StationModel
import io.welleria.android.timetable.domain.model.TrainCategory
import io.welleria.android.timetable.domain.model.TravelModel
import org.threeten.bp.ZoneId
import java.util.Date

class TravelMapper2 : EntityMapper<TravelEntity, TravelModel>() {
    override fun map(entity: TravelEntity): TravelModel {
        val departureStation =
            StationModel(id = entity.departureStationId, name = entity.departureStationName)
        // The arrival station and the schedule's finish station both take hasExit from
        // arrivalStationHasExit, while the departure and start stations are built without it.
        val arrivalStation = StationModel(
            id = entity.arrivalStationId,
            name = entity.arrivalStationName,
            hasExit = entity.arrivalStationHasExit
        )
        // A null departure or arrival time stays null. Otherwise the value is read in the system
        // default zone, so the same stored time gives a different instant if the device zone
        // changes. startTime and finishTime are copied as they are, and a null comfort list
        // becomes empty.
        return TravelModel(
            id = entity.id,
            scheduleId = entity.scheduleId,
            schedule = Schedule().also { schedule ->
                schedule.id = entity.scheduleId
                schedule.fromStation = StationModel(
                    id = entity.startStationId,
                    name = entity.startStationName
                )
                schedule.toStation = StationModel(
                    id = entity.finishStationId,
                    name = entity.finishStationName,
                    hasExit = entity.arrivalStationHasExit
                )
                // The category holds only its id, with the other fields null and isSelected false;
                // categoryType is looked up from that same id.
                schedule.trainCategory = TrainCategory(entity.trainCategoryId, null, null, localUpdatedAt = null, isSelected = false)
                schedule.transferCount = entity.rzdTrainCategoryId
                schedule.note = entity.motionMode
                schedule.number = entity.trainNumber
                // departures is filled from exceptDates and arrivals from onlyByDates.
                schedule.departures = entity.exceptDates
                schedule.arrivals = entity.onlyByDates
                schedule.categoryType = TrainCategoryType.findById(entity.trainCategoryId)
            },
            departureStationId = departureStation.id,
            departureStation = departureStation,
            arrivalStationId = arrivalStation.id,
            arrivalStation = arrivalStation,
            departureTime = entity.departureTime
                ?.atZone(ZoneId.systemDefault())
                ?.toInstant()?.toEpochMilli()?.let { Date(it) },
            arrivalTime = entity.arrivalTime
                ?.atZone(ZoneId.systemDefault())
                ?.toInstant()?.toEpochMilli()?.let { Date(it) },
            startTime = entity.startTime,
            finishTime = entity.finishTime,
            cost = entity.cost,
            tariffId = entity.tariffId,
            deviationIsPossible = entity.deviationIsPossible,
            deviation = entity.deviation,
            platformAndWay = entity.platformAndWay,
            canceled = entity.canceled,
            trainTariffId = entity.rzdTrainCategoryId,
            cancellationIsPossible = entity.cancellationIsPossible,
            arrivalStationHasWicket = entity.arrivalStationHasWicket,
            arrivalStationHasExit = entity.arrivalStationHasExit,
            arrivalStationHasWicketAutoActivate = entity.arrivalStationHasWicketAutoActivate,
            arrivalStationHasExitAutoActivate = entity.arrivalStationHasExitAutoActivate,
            departureStationHasWicketAutoActivate = entity.departureStationHasWicketAutoActivate,
            departureStationHasExitAutoActivate = entity.departureStationHasExitAutoActivate,
            departureStationHasWicket = entity.departureStationHasWicket,
            startStationHasWicketNFC = entity.startStationHasWicketNFC,
            finishStationHasWicketNFC = entity.finishStationHasWicketNFC,
            startStationHasWicketQR = entity.startStationHasWicketQR,
            finishStationHasWicketQR = entity.finishStationHasWicketQR,
            defaultDirection = entity.defaultDirection,
            hybrid = entity.hybrid,
            mcd = entity.mcd,
            sevenThousandthCost = entity.sevenThousandthCost,
            sevenThousandthTrainNumber = entity.sevenThousandthTrainNumber,
            comfort = entity.comfort ?: emptyList()
        )
    }
}
