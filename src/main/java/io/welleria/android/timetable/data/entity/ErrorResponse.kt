package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

/**
 * Body of an error answer: a numeric code and a message.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: Int? = null,
    val message: String? = null
)
