/*
 * Moshi-mapped holder of optional page, pages, newsId and station fields, all nullable.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenRoot(
    val page: String?,
    val pages: List<String>?,
    val newsId:Long?,
    val fromStation:Long?,
    val toStation:String?


)
