/*
 * Holds two stations and a list of times for each. The Json annotations map these properties onto
 * the station1 and station2 keys used in JSON.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationTimesEntity {
    @Json(name = "station1")
    var fromStation: FavoriteStationEntity? = null

    @Json(name = "station2")
    var toStation: FavoriteStationEntity? = null

    @Json(name = "station1Times")
    var stationFromTimes = listOf<StationTimeEntity>()

    @Json(name = "station2Times")
    var stationToTimes = listOf<StationTimeEntity>()
}
