/*
 * Holds a required payment URL and an optional back URL.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
  val paymentUrl: String,
  val backUrl: String?
)
