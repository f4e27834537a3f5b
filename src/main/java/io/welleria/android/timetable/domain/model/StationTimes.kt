/*
 * Holds the two stations with their time lists, plus mutable actual times and a direction flag
 * that default to null and false. equals, hashCode and toString are written out by hand over all
 * six properties, so instances compare by value as a data class would.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationTimes(
    val fromStation: StationModel?,
    val toStation: StationModel?,
    val stationFromTimes: List<StationTime>,
    val stationToTimes: List<StationTime>,
    var actualTimes: List<StationTime>?=null,
    var isForwardDirection: Boolean=false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationTimes) return false
        if (fromStation != other.fromStation) return false
        if (toStation != other.toStation) return false
        if (stationFromTimes != other.stationFromTimes) return false
        if (stationToTimes != other.stationToTimes) return false
        if (actualTimes != other.actualTimes) return false
        if (isForwardDirection != other.isForwardDirection) return false
        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, hashing null references as 0 and the flag
     * as 1 or 0. Because actualTimes and isForwardDirection are var, changing them changes the
     * hash, so do not change them while an instance is a key in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = fromStation?.hashCode() ?: 0
        result = 31 * result + (toStation?.hashCode() ?: 0)
        result = 31 * result + stationFromTimes.hashCode()
        result = 31 * result + stationToTimes.hashCode()
        result = 31 * result + (actualTimes?.hashCode() ?: 0)
        result = 31 * result + (if (isForwardDirection) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StationTimes(fromStation=$fromStation, toStation=$toStation, stationFromTimes=$stationFromTimes, stationToTimes=$stationToTimes, actualTimes=$actualTimes, isForwardDirection=$isForwardDirection)"
    }
}
