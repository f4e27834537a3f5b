/*
 * Holds a version number, defaulting to 0, and an optional destination string.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationsVersion(
    var version: Int = 0,
    var destination: String? = null
)
