/*
 * Declares storage for favorite routes identified by a from/to station pair. It covers insertion,
 * id or entity lookup by that pair, and replacing both forward and backward time lists. It also
 * sets display order and the forward flag, deletes by id, lists all entries and reads the largest
 * id as a nullable Int.
 */
package app.dao

import io.welleria.android.timetable.data.entity.FavoritesEntity
import io.welleria.android.timetable.data.entity.StationTimeEntity

interface FavoritesDao {

    fun insert(entity: FavoritesEntity)

    fun updateTimes(
        id: Long,
        fromStationId: Long,
        toStationId: Long,
    forwardTimes: List<StationTimeEntity>,
    backwardTimes: List<StationTimeEntity>
    )

    fun getId(fromStationId: Long, toStationId: Long): Long?


    fun updateOrder(id: Long, order: Int)


    fun getByStations(
        fromStationId: Long,
        toStationId: Long
    ): FavoritesEntity?

    fun delete(id: Long)

    fun getAll(): List<FavoritesEntity>

    fun setForwardDirection(id: Long, isForward: Boolean)

    fun getMaxId(): Int?

}
