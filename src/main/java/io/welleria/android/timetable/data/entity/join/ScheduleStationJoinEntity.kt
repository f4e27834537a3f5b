/*
 * Pairs a schedule id with a schedule-station id, forming one link between the two records.
 */
package io.welleria.android.timetable.data.entity.join

class ScheduleStationJoinEntity(
        val scheduleId: Long,
        val scheduleStationId: Long
)
