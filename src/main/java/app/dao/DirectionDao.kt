/*
 * Declares bulk insertion of direction entities, their lookup by station id, and deletion of one
 * by id.
 */
package app.dao

import io.welleria.android.timetable.data.entity.DirectionEntity

interface DirectionDao {
    fun insertAll(entities: List<DirectionEntity>)

    fun getByStationId(stationId: Long): List<DirectionEntity>

    fun delete(directionId: Long)
}
