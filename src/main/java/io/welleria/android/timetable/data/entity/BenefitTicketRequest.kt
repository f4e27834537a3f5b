/*
 * Describes a benefit ticket order. tariffId, price and id may be null, and the adapter also
 * accepts them when absent from the JSON.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BenefitTicketRequest(
        val type: String,
        val tariffId: Long?,
        val fromStation: Long,
        val toStation: Long,
        val date: String,
        val passenger: BenefitPersonalDataRequest,
        val trainCategoryId: Long,
        val price: BigDecimal?,
        val id: Int?
)
