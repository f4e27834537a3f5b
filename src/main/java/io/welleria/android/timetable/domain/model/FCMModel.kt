/*
 * Holds a message's non-null type and info strings.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FCMModel(
    val type: String,
    val info: String
)
