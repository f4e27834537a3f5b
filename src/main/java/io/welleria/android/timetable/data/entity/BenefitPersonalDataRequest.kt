/*
 * Carries passenger personal data and document details, @JsonClass has Moshi generate
 * BenefitPersonalDataRequestJsonAdapter, and only docType may be null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class BenefitPersonalDataRequest(
    val birthday: LocalDateTime,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val docType: String?,
    val docSerial: String,
    val docNum: String,
    val email: String,
    val passengerType: String,
    val snilsNumber: String,
)
