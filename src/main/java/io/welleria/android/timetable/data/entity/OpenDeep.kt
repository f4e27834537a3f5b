/*
 * Moshi-mapped holder of required page strings and two optional Long ids.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenDeep(
    val pages: List<String>,
    val newsId:Long?,
    val id:Long?

)
