/*
 * Order id and agent reference id sent as a Moshi-serialized request.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfoRequest(
    var orderId: Int,
    var agentReferenceId: String
)
