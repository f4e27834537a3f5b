/*
 * Declares inserting a favorite station entity and fetching one by station id, with a nullable
 * result.
 */
package app.dao

import io.welleria.android.timetable.data.entity.FavoriteStationEntity

interface FavoriteStationDao {

    fun insert(entity: FavoriteStationEntity)

    fun getByStationId(stationId: Long): FavoriteStationEntity?
}
