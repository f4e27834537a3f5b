/*
 * Wraps a list of news items; a fresh instance holds an empty list.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsContainer {
    var items: List<NewsEntity> = emptyList()
}
