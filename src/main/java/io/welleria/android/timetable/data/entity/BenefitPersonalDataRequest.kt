package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import kn.f_2

/**
 * Only docType may be null or omitted. The adapter rejects every other missing or null value.
 */
@JsonClass(generateAdapter = true)
data class BenefitPersonalDataRequest(
    val birthday: f_2,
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
