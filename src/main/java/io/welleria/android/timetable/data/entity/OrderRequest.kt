/*
 * Request body for placing an order, serialized to JSON by Moshi.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(
    val tickets: List<TicketRequest>,
    val vendorType: String?,
    val vendorId: Int?,
    val needInsurance: Boolean
)
