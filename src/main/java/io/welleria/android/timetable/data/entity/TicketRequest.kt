/*
 * Carries the fields of a ticket request; @JsonClass tells Moshi to build a JSON adapter keyed by
 * these property names.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TicketRequest(
        val type: String,
        val tariffId: Long?,
        val fromStation: Long,
        val toStation: Long,
        val date: String,
        val passenger: PersonalDataRequest,
        val trainCategoryId: Long,
        val price: BigDecimal?,
        val id: Int?,
        val beneficiary: ExpressBenefitRequest?
)
