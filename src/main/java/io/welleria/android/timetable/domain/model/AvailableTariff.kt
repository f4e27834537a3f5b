/*
 * A fare offer read from JSON by its generated Moshi adapter, where only the mutable totalCost has
 * a default, zero, when the key is absent.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AvailableTariff(
    val tariffId: Long,
    val ticketTypeName: String,
    val price: BigDecimal,
    val trainCategoryName: String,
    val trainCategoryIds: List<Long>,
    var totalCost: BigDecimal = BigDecimal.ZERO,
    val trainTariffId: Int
)
