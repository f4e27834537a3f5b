/*
 * Request body with a train, car, departure date and place numbers.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoldPlacesRequest(
    var trainNumber:String,
    var carNumber:String,
    var departureDate: String,
    var places:List<Int>
)
