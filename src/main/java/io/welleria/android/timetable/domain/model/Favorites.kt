/*
 * Holds one saved pairing of a from station and a to station, with their time lists, an optional
 * forward and backward time list, a list position, a direction flag and a sync state that starts
 * as NOT_SYNCED. Identity rests on favoriteId alone. Two instances with the same id but different
 * stations, times or position are equal and share a hash, so sets and maps keep only one of them.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.source.local.constants.SyncFavoritesTimeState
import java.io.Serializable

@JsonClass(generateAdapter = true)
class Favorites(val favoriteId: Long,
                val fromStation: StationModel?,
                val toStation: StationModel?,
                val stationFromTimes: List<StationTime>,
                val stationToTimes: List<StationTime>,
                var forwardTimes: List<StationTime>? = null,
                var backwardTimes: List<StationTime>? = null,
                var position: Int,
                var isForwardDirection: Boolean,
                var syncTimeState: SyncFavoritesTimeState = SyncFavoritesTimeState.NOT_SYNCED
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares the exact runtime class, so an instance of a subclass is never equal to a
        // Favorites.
        if (other?.javaClass != Favorites::class.java) return false
        other as Favorites
        if (favoriteId != other.favoriteId) return false
        return true
    }

    override fun hashCode(): Int {
        // This matches equals by hashing only favoriteId.
        return favoriteId.hashCode()
    }

    /**
     * This leaves out the four time lists to keep the output short.
     */
    override fun toString(): String {
        return "Favorites(favoriteId=$favoriteId, fromStation=$fromStation, toStation=$toStation, " +
                "position=$position, isForwardDirection=$isForwardDirection, syncTimeState=${syncTimeState.name})"
    }
}
