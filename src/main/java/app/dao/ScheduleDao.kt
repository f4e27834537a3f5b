/*
 * Declares inserting schedule entities, fetching one by route id or the latest one, and clearing
 * all.
 */
package app.dao

import io.welleria.android.timetable.data.entity.ScheduleEntity

interface ScheduleDao {
    fun insert(entity: ScheduleEntity)

    fun getByRouteId(routeId: Int): ScheduleEntity?

    fun getLatest(): ScheduleEntity?

    fun deleteAll()
}
