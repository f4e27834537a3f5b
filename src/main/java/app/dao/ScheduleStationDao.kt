/*
 * Declares storage for the station rows of a schedule: bulk insert, listing and deleting by
 * schedule id, and listing every row.
 */
package app.dao

import io.welleria.android.timetable.data.entity.ScheduleStationEntity

interface ScheduleStationDao {
    fun insertAll(entities: List<ScheduleStationEntity>)

    fun getByScheduleId(scheduleId: Long): List<ScheduleStationEntity>

    fun deleteByScheduleId(scheduleId: Long)

    fun getAll(): List<ScheduleStationEntity>

}
