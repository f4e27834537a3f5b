/*
 * Holds one news item; every property has a default, so JSON missing some keys still yields a
 * complete object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class NewsEntity {
    var date: LocalDateTime? = null
    var id: Long = 0L
    var createdAt: String = ""
    var text: String = ""
    var source: String = ""
    var title: String = ""
    var url: String = ""
    var hashtags: List<String> = emptyList()
}
