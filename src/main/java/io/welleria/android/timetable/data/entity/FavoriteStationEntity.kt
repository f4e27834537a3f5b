/*
 * Adds no members to StationEntity; the annotation gives it its own Moshi adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FavoriteStationEntity: StationEntity()
