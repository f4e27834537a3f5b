/*
 * A Moshi-mapped comfort option whose id is required and whose names may be null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComfortOptionEntity(
    var id: Long,
    var name: String?,
    var latinName: String?
)
