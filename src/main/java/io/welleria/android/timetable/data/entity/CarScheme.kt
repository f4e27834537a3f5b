/*
 * Holds a car layout read from JSON: an optional frame with height and width, and an optional list
 * of seats, each with size, position, rotation, title and a hide flag.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarScheme(
        var frame: Frame? = null,
        var seats: List<Seat>? = null
) {
    @JsonClass(generateAdapter = true)
    data class Frame(
            var height: Int = 0,
            var width: Int = 0
    )

    @JsonClass(generateAdapter = true)
    data class Seat(
            var height: Int = 0,
            var is_hide: Boolean = false,
            var rotate: Int = 0,
            var title: String = "",
            var width: Int = 0,
            var x: Int = 0,
            var y: Int = 0
    )
}
