/*
 * Holds the four required fields of a benefit request, converted to JSON by
 * BenefitRequestJsonAdapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitRequest(
        var exemptionPfrId: String,
        var exemptionExpressCode: Long,
        var validDateFrom: String,
        var validDateTo: String
)
