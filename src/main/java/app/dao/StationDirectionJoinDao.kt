/*
 * Declares insertion of a single station-to-direction join entity, with no queries.
 */
package app.dao

import io.welleria.android.timetable.data.entity.join.StationDirectionJoinEntity

interface StationDirectionJoinDao {
    fun insert(entity: StationDirectionJoinEntity)
}
