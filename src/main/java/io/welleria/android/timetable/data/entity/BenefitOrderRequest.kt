/*
 * Request body for a benefit order, converted to JSON by BenefitOrderRequestJsonAdapter. None of
 * its properties has a default value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitOrderRequest(
    val benefit: BenefitRequest,
    val beneficiaryOrderId: Long?,
    val ticket: BenefitTicketRequest,
    val vendorType: String?,
    val vendorId: Int?,
    val needInsurance: Boolean,
)
