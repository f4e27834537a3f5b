/*
 * Declares inserting a station entity, fetching it by id (nullable) and clearing all.
 */
package app.dao

import io.welleria.android.timetable.data.entity.StationEntity

interface StationDao {
    fun insert(entity: StationEntity)

    fun getById(stationId: Long): StationEntity?

    fun deleteAll()

}
