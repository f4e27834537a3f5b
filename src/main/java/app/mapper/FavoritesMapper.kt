/*
 * Converts favorite routes between stored entities and domain models. toFavoritesEntity builds a
 * FavoritesEntity from an add-favorite response and two LocalStation objects. map and
 * toStationTimesList go the other way: they turn nested station entities into StationModel objects
 * and time entries into StationTime values through the shared private helpers. toLocalStation
 * turns a possibly null StationModel back into a LocalStation and fills defaults for the fields
 * the model does not carry.
 */
package app.mapper

import app.share.parseTime
import io.welleria.android.timetable.data.entity.AddFavoriteResponse
import io.welleria.android.timetable.data.entity.DirectionEntity
import io.welleria.android.timetable.data.entity.FavoriteStationEntity
import io.welleria.android.timetable.data.entity.FavoritesEntity
import io.welleria.android.timetable.data.entity.StationTimeEntity
import io.welleria.android.timetable.data.entity.StationTimesEntity
import io.welleria.android.timetable.domain.model.DirectionModel
import io.welleria.android.timetable.domain.model.Favorites
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.StationModel
import io.welleria.android.timetable.domain.model.StationTime
import io.welleria.android.timetable.domain.model.StationTimes

class FavoritesMapper : EntityMapper<FavoritesEntity, Favorites>() {

    /**
     * Copies the station's express id, name, and wicket and exit flags into a fresh
     * FavoriteStationEntity; every other field keeps the value given by its constructor.
     */
    private fun toFavoriteStationEntity(station: LocalStation): FavoriteStationEntity {
        return FavoriteStationEntity().apply {
            id = station.expressId
            name = station.name
            hasWicket = station.hasWicket
            hasWicketAutoActivate = station.hasWicketAutoActivate
            hasWicketQR = station.hasWicketQR
            hasWicketNFC = station.hasWicketNFC
            hasWicketExemptions = station.hasWicketExemptions
            hasExit = station.hasExit
        }
    }

    /**
     * Keeps only the id and name of each direction, in source order.
     */
    private fun toDirectionModels(entities: List<DirectionEntity>): MutableList<DirectionModel> {
        val list = mutableListOf<DirectionModel>()
        for (i in entities) {
            list.add(DirectionModel(i.id, i.name))
        }
        return list
    }

    /**
     * A null station entity yields null, so a favorite with a missing end maps to a null station
     * model.
     */
    private fun toStationModel(stationEntity: FavoriteStationEntity?): StationModel? {
        return stationEntity?.run {
            // Each local copies the receiver property of the same name; inside run the initializer
            // still sees the property, because the new local is not yet in scope.
            val id = id
            val name = name
            val hasWicket = hasWicket
            val hasWicketNFC = hasWicketNFC
            // The auto-activate wicket flag fills the isOnEgress slot, while hasExit fills
            // hasEgress.
            val isOnEgress = hasWicketAutoActivate
            val stationAliasIds = stationAliasIds
            val directions = toDirectionModels(directions)
            // Both availability flags are fixed to false rather than read from the entity.
            val hasAvailableTicketTo = false
            val canChooseTrainCategory = false
            val hasEgress = hasExit
            val hasWicketQR = hasWicketQR
            val hasWicketExemptions = hasWicketExemptions

            // The arguments are positional, so their order must match the StationModel constructor
            // exactly.
            StationModel(
                id,
                name,
                hasWicket,
                hasWicketNFC,
                canChooseTrainCategory,
                hasAvailableTicketTo,
                directions,
                stationAliasIds,
                isOnEgress,
                hasWicketQR,
                hasEgress,
                hasWicketExemptions
            )
        }
    }

    private fun toStationTimes(stationTimesEntity: List<StationTimeEntity>): MutableList<StationTime> {
        val list = mutableListOf<StationTime>()
        for (i in stationTimesEntity) {
            // Each time string goes through parseTime, and the train category id is
            // kept alongside it.
            list.add(StationTime(parseTime(i.time), i.trainCategoryId))
        }
        return list
    }

    /**
     * Only the favorite id and the two stations are set; position, direction and the time lists
     * stay at the FavoritesEntity defaults.
     */
    fun toFavoritesEntity(
        addFavoriteResponse: AddFavoriteResponse,
        depStation: LocalStation,
        destStation: LocalStation
    ): FavoritesEntity {
        return FavoritesEntity().apply {
            favoriteId = addFavoriteResponse.id
            fromStation = toFavoriteStationEntity(depStation)
            toStation = toFavoriteStationEntity(destStation)
        }
    }

    /**
     * Builds a Favorites from a stored entity: both stations go through toStationModel and both
     * time lists go through toStationTimes, while id, position and direction are copied unchanged.
     */
    override fun map(entity: FavoritesEntity): Favorites {
        return entity.run {
            val id = favoriteId
            val stationToModel = toStationModel(toStation)
            val stationFromModel = toStationModel(fromStation)
            val stationFromTimes = toStationTimes(stationFromTimes)
            val stationToTimes = toStationTimes(stationToTimes)
            val position = position
            val isForwardDirection = isForwardDirection

            Favorites(
                id,
                stationFromModel,
                stationToModel,
                stationFromTimes,
                stationToTimes,
                position = position,
                isForwardDirection = isForwardDirection
            )
        }
    }

    /**
     * Maps each StationTimesEntity to a StationTimes with the same station and time conversions as
     * map, and keeps the input order.
     */
    fun toStationTimesList(entityList: MutableList<StationTimesEntity>): MutableList<StationTimes> {
        val list = mutableListOf<StationTimes>()
        for (stationTimesEntity in entityList) {
            val stationModelTo = toStationModel(stationTimesEntity.toStation)
            val stationModelFrom = toStationModel(stationTimesEntity.fromStation)
            val stationToTimes = toStationTimes(stationTimesEntity.stationToTimes)
            val stationFromTimes = toStationTimes(stationTimesEntity.stationFromTimes)

            list.add(
                StationTimes(
                    fromStation = stationModelFrom,
                    toStation = stationModelTo,
                    stationFromTimes = stationFromTimes,
                    stationToTimes = stationToTimes
                )
            )
        }
        return list
    }

    /**
     * A null station falls back to defaults for every field: an empty name, express id -1,
     * hasWicketQR true and every other flag false.
     */
    fun toLocalStation(station: StationModel?): LocalStation {
        val stationName = station?.name ?: ""
        val expressId = station?.id ?: -1L
        val hasAvailableTicketTo = station?.hasAvailableTicketTo ?: false
        val hasWicket = station?.hasWicket ?: false
        val hasValidator = station?.hasValidator ?: false
        val hasWicketAutoActivate = station?.hasWicketAutoActivate ?: false
        val hasWicketQR = station?.hasWicketQR ?: true
        val hasWicketNFC = station?.hasWicketNFC ?: false
        val hasWicketsExemptions = station?.hasWicketsExemptions ?: false
        val hasExit = station?.hasExit ?: false
        // The cis code, the station messages and both express flags are never taken from the model
        // and are always empty or false.
        val cisCode = ""
        val stationMessages: List<Int> = emptyList()
        val expressNew = false
        val expressMultipleSeatReservationAThrouService = false

        // The literal false in the fourth position is a fixed flag; the order of these positional
        // arguments must match the LocalStation constructor.
        return LocalStation(
            stationName,
            hasWicket,
            hasValidator,
            false,
            expressId,
            cisCode,
            stationMessages,
            hasAvailableTicketTo,
            expressMultipleSeatReservationAThrouService,
            expressNew,
            hasWicketAutoActivate,
            hasWicketQR,
            hasWicketNFC,
            hasWicketsExemptions,
            hasExit
        )
    }
}
