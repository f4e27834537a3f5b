/*
 * Holds one mutable integer orderId, read and written through ReservationCancelRequestJsonAdapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationCancelRequest(
    var orderId: Int
)
