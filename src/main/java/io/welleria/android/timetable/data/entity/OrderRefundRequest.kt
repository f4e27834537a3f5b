/*
 * Data class with defaults for every property, so any field may be omitted when constructing or
 * parsing.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRefundRequest(
    var tickets: List<Ticket> = listOf(),
    var vendorId: String = "",
    var vendorType: String = "",
) {
    @JsonClass(generateAdapter = true)
    data class Ticket(
        var vendorId: String = "",
    )
}
