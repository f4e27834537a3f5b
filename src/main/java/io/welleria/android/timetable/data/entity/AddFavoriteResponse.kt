/*
 * Response holding an id together with the two station ids.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddFavoriteResponse(val id: Long, val fromStationId: Long, val toStationId: Long)
