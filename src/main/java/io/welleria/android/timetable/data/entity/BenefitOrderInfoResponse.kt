/*
 * Mutable response model for benefit order data; Moshi generates adapters for it and for the
 * nested Benefit type.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime as LocalDateTime

/**
 * Every property is nullable and has a default, so keys absent from the JSON keep these values:
 * empty strings, a fresh Benefit and null dates.
 */
@JsonClass(generateAdapter = true)
data class BenefitOrderInfoResponse(
    var benefit: Benefit? = BenefitOrderInfoResponse.Benefit(),
    var firstName: String? = "",
    var birthday: LocalDateTime? = null,
    var passengerType: String? = "",
    var passport: String? = "",
    var patronymic: String? = "",
    var secondName: String? = "",
    var snils: String? = "",
) {
    @JsonClass(generateAdapter = true)
    data class Benefit(
        var exemptionExpressCode: Int? = 0,
        var exemptionPfrId: String? = "",
        var validDateFrom: LocalDateTime? = null,
        var validDateTo: LocalDateTime? = null
    )
}
