/*
 * Pairs a station id with a direction id, forming one link between a station and a direction.
 */
package io.welleria.android.timetable.data.entity.join

class StationDirectionJoinEntity(
    val stationId: Long,
    val directionId: Long
)
