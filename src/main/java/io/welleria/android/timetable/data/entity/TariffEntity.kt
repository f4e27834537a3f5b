/*
 * Holds one tariff's id, ticket type, price, train category and train classes, with a
 * Moshi-generated JSON adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class TariffEntity(
    val tariffId: Long,
    val ticketTypeName: String,
    val price: BigDecimal,
    val trainCategoryName: String,
    val trainClasses: List<Long>,
    val trainCategoryId: Int
)
