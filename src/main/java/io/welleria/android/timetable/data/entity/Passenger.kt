/*
 * Holds an optional passenger type string, read and written by a Moshi-generated adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Passenger(
    var passengerType: String? = null
)
