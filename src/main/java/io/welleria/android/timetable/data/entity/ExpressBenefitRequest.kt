/*
 * Request body naming a benefit's exemption code and its validity date range.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressBenefitRequest(
    val exemptionCode: Long,
    val validDateFrom: String,
    val validDateTo: String
)
