/*
 * Request body whose single token field must be non-null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SamsungPayPaymentRequest(
    val token: String
)
