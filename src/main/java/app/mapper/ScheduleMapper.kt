/*
 * Converts a stored schedule entity and its nested station, direction, comfort-option and
 * train-category entities into domain models. map fills the top-level Schedule and calls the
 * private helpers for each nested part. mapScheduleStations reuses mapStation, and mapStation in
 * turn reuses mapDirections. Null nested entities become null models, and nested lists map element
 * by element.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.ComfortOptionEntity
import io.welleria.android.timetable.data.entity.DirectionEntity
import io.welleria.android.timetable.data.entity.ScheduleEntity
import io.welleria.android.timetable.data.entity.ScheduleStationEntity
import io.welleria.android.timetable.data.entity.StationEntity
import io.welleria.android.timetable.data.entity.TrainCategoryEntity
import io.welleria.android.timetable.domain.model.ComfortOption
import io.welleria.android.timetable.domain.model.DirectionModel
import io.welleria.android.timetable.domain.model.Schedule
import io.welleria.android.timetable.domain.model.ScheduleStation
import io.welleria.android.timetable.domain.model.StationModel
import io.welleria.android.timetable.domain.model.TrainCategory

class ScheduleMapper : EntityMapper<ScheduleEntity, Schedule>() {

    /**
     * Null names and latin names become empty strings, so ComfortOption never holds null text.
     */
    private fun mapComfortOptions(entities: List<ComfortOptionEntity>): List<ComfortOption> {
        return entities.map { ComfortOption(it.id, it.name.orEmpty(), it.latinName.orEmpty()) }
    }

    private fun mapDirections(entities: List<DirectionEntity>): List<DirectionModel> {
        return entities.map { DirectionModel(it.id, it.name) }
    }

    /**
     * The arguments passed as null, -1L and false are the same for every station. Only the values
     * read from the entity vary. A missing station becomes a null StationModel.
     */
    private fun mapScheduleStations(entities: List<ScheduleStationEntity>): List<ScheduleStation> {
        return entities.map {
            ScheduleStation(
                it.id,
                it.arrivalTime,
                null,
                it.departureTime,
                null,
                it.skip,
                it.stationId,
                mapStation(it.station),
                -1L,
                null,
                it.deviation,
                it.deviationIsPossible,
                false,
                it.canceled
            )
        }
    }

    /**
     * Returns null for a null entity. The two false arguments are fixed and are not read from the
     * entity.
     */
    private fun mapStation(entity: StationEntity?): StationModel? {
        return entity?.let {
            StationModel(
                it.id,
                it.name,
                it.hasWicket,
                it.hasWicketNFC,
                false,
                false,
                mapDirections(it.directions),
                it.stationAliasIds,
                it.hasWicketAutoActivate,
                it.hasWicketQR,
                it.hasExit,
                it.hasWicketExemptions
            )
        }
    }

    /**
     * Null when the schedule has no category. Comfort options go through mapComfortOptions, so
     * their null names become empty strings.
     */
    private fun mapTrainCategory(entity: TrainCategoryEntity?): TrainCategory? {
        return entity?.let {
            TrainCategory(
                id = it.id,
                uiName = it.uiName,
                latinName = it.latinName,
                comfortOptions = mapComfortOptions(it.comfortOptions),
                isSelected = it.isSelected,
                localUpdatedAt = it.localUpdatedAt
            )
        }
    }

    override fun map(data: ScheduleEntity): Schedule {
        return Schedule().apply {
            id = data.id
            note = data.motionMode
            number = data.trainNumber
            // Null entries are dropped from both date lists.
            departures = data.exceptDates.filterNotNull()
            arrivals = data.onlyByDates.filterNotNull()
            departureTime = data.startTime
            arrivalTime = data.finishTime
            activated = data.canceled
            deleted = data.cancellationIsPossible
            sortOrder = data.routeId
            fromStation = mapStation(data.startStation)
            // Reads the fromStation set on the line above, so these two lines must stay in this
            // order. With no start station the value is null. stationId below depends on toStation
            // in the same way.
            categoryId = fromStation?.id
            toStation = mapStation(data.finishStation)
            stationId = toStation?.id
            scheduleStations = mapScheduleStations(data.stations)
            trainCategory = mapTrainCategory(data.trainCategory)
        }
    }
}
