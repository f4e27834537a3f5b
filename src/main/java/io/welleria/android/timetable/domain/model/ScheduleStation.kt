/*
 * Holds one stop of a schedule: planned and adjusted arrival and departure times, the station and
 * owning schedule with their ids, status flags, and route-position fields that default to false or
 * 0. equals and hashCode cover the same twenty-three properties in the same order, so equal
 * instances always hash alike. Since every property is a var, changing one after the instance is
 * stored in a hash-based set or map changes its hash.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import java.io.Serializable

/**
 * The last nine parameters have defaults, so callers may omit them. Serializable covers only this
 * class; serializing an instance with a non-null station or schedule also needs those types to be
 * Serializable.
 */
@JsonClass(generateAdapter = true)
class ScheduleStation(
    var id: Long,
    var arrivalTime: LocalDateTime?,
    var adjustedArrivalTime: LocalDateTime?,
    var departureTime: LocalDateTime?,
    var adjustedDepartureTime: LocalDateTime?,
    var skip: Boolean,
    var stationId: Long?,
    var station: StationModel?,
    var scheduleId: Long,
    var schedule: Schedule?,
    var deviation: Int?,
    var deviationIsPossible: Boolean,
    var onSchedule: Boolean,
    var canceled: Boolean,

    var preRoute: Boolean = false,
    var postRoute: Boolean = false,
    var inUserRoute: Boolean = false,
    var routeStartStation: Boolean = false,
    var routeFinishStation: Boolean = false,
    var routeSize: Int = 0,
    var routeIndex: Int = 0,
    var lineStartStation: Boolean = false,
    var lineFinishStation: Boolean = false

) : Serializable {


    /**
     * The is-check admits only ScheduleStation, as the class is final; nullable properties compare
     * with ==, which treats two nulls as equal, and station and schedule use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleStation) return false

        if (this.id != other.id ) return false
        if (this.arrivalTime != other.arrivalTime) return false
        if (this.adjustedArrivalTime != other.adjustedArrivalTime) return false
        if (this.departureTime != other.departureTime) return false
        if (this.adjustedDepartureTime != other.adjustedDepartureTime) return false
        if (this.skip != other.skip) return false
        if (this.stationId != other.stationId) return false
        if (this.station != other.station) return false
        if (this.scheduleId != other.scheduleId) return false
        if (this.schedule != other.schedule) return false
        if (this.deviation != other.deviation) return false
        if (this.deviationIsPossible != other.deviationIsPossible) return false
        if (this.onSchedule != other.onSchedule) return false
        if (this.canceled != other.canceled) return false

        // Route-position fields count too, so the same stop with a different routeIndex is not
        // equal.
        if (this.preRoute != other.preRoute) return false
        if (this.postRoute != other.postRoute) return false
        if (this.inUserRoute != other.inUserRoute) return false
        if (this.routeStartStation != other.routeStartStation) return false
        if (this.routeFinishStation != other.routeFinishStation) return false
        if (this.routeSize != other.routeSize) return false
        if (this.routeIndex != other.routeIndex) return false
        if (this.lineStartStation != other.lineStartStation) return false
        if (this.lineFinishStation != other.lineFinishStation) return false

        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var h = id.hashCode()
        h = 31 * h + (arrivalTime?.hashCode() ?: 0)
        h = 31 * h + (adjustedArrivalTime?.hashCode() ?: 0)
        h = 31 * h + (departureTime?.hashCode() ?: 0)
        h = 31 * h + (adjustedDepartureTime?.hashCode() ?: 0)
        h = 31 * h + (if (skip) 1 else 0)
        h = 31 * h + (stationId?.hashCode() ?: 0)
        h = 31 * h + (station?.hashCode() ?: 0)
        h = 31 * h + scheduleId.hashCode()
        h = 31 * h + (schedule?.hashCode() ?: 0)
        h = 31 * h + (deviation?.hashCode() ?: 0)
        h = 31 * h + (if (deviationIsPossible) 1 else 0)
        h = 31 * h + (if (onSchedule) 1 else 0)
        h = 31 * h + (if (canceled) 1 else 0)
        h = 31 * h + (if (preRoute) 1 else 0)
        h = 31 * h + (if (postRoute) 1 else 0)
        h = 31 * h + (if (inUserRoute) 1 else 0)
        h = 31 * h + (if (routeStartStation) 1 else 0)
        h = 31 * h + (if (routeFinishStation) 1 else 0)
        // Int properties add their own value, which is their hash.
        h = 31 * h + routeSize
        h = 31 * h + routeIndex
        h = 31 * h + (if (lineStartStation) 1 else 0)
        h = 31 * h + (if (lineFinishStation) 1 else 0)
        return h
    }

    /**
     * Prints every property in declaration order; station and schedule appear through their own
     * toString.
     */
    override fun toString(): String {
        return "ScheduleStation(id=$id, arrivalTime=$arrivalTime, adjustedArrivalTime=$adjustedArrivalTime, " +
                "departureTime=$departureTime, adjustedDepartureTime=$adjustedDepartureTime, " +
                "skip=$skip, stationId=$stationId, station=$station, scheduleId=$scheduleId, " +
                "schedule=$schedule, deviation=$deviation, deviationIsPossible=$deviationIsPossible, " +
                "onSchedule=$onSchedule, canceled=$canceled, preRoute=$preRoute, postRoute=$postRoute, " +
                "inUserRoute=$inUserRoute, routeStartStation=$routeStartStation, routeFinishStation=$routeFinishStation, " +
                "routeSize=$routeSize, routeIndex=$routeIndex, lineStartStation=$lineStartStation, lineFinishStation=$lineFinishStation)"
    }
}
