/*
 * Holds a favorite pair of stations, their ids, time lists, a position and a direction flag for
 * Moshi JSON.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoritesEntity {
    /**
     * In JSON the two stations and their time lists use the keys station1, station2, station1Times
     * and station2Times.
     */
    @Json(name = "station1")
    var fromStation: FavoriteStationEntity? = null
    var fromStationId: Long = 0
    var position: Int = 0

    @Json(name = "station2")
    var toStation: FavoriteStationEntity? = null
    var toStationId: Long = 0
    var favoriteId: Long = -1

    @Json(name = "station1Times")
    var stationFromTimes: List<StationTimeEntity> = emptyList()

    @Json(name = "station2Times")
    var stationToTimes: List<StationTimeEntity> = emptyList()

    var isForwardDirection: Boolean = true
}
