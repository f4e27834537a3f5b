/*
 * Request body carrying two station ids, from and to.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddFavoriteRequest(val fromStationId: Long, val toStationId: Long)
