/*
 * Declares insertion of a single schedule-to-station join entity, with no queries.
 */
package app.dao

import io.welleria.android.timetable.data.entity.join.ScheduleStationJoinEntity

interface ScheduleStationJoinDao {
    fun insert(entity: ScheduleStationJoinEntity)
}
