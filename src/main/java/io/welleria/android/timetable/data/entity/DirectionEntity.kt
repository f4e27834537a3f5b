/*
 * A mutable direction record whose defaults, id 0 and name null, remain when JSON fields are
 * missing.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DirectionEntity {
    var id: Long = 0
    var name: String? = null
}
