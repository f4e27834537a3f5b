/*
 * Declares bulk insertion, lookup by id, clearing, and a text search over local station entities
 * that leaves out one given station id.
 */
package app.dao

import io.welleria.android.timetable.data.entity.LocalStationEntity

interface LocalStationDao {
    fun insertAll(entities: List<LocalStationEntity>)

    fun getById(id: Long): LocalStationEntity?
    fun searchExcluding(query: String, excludeStation: Long): List<LocalStationEntity>

    fun deleteAll()
}
