/*
 * Holds passenger personal and document data serialized to JSON. Only `docType` may be null; every
 * other field is required.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalDataRequest(
  val firstName: String,
  val lastName: String,
  val middleName: String,
  val docType: String?,
  val docSerial: String,
  val docNum: String,
  val email: String,
  val snilsNumber: String,
  val passengerType: String
)
