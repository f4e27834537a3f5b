/*
 * Holds the merchant id, gateway and gateway merchant id, plus an optional mutable total price
 * that defaults to null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class GooglePayInfo(
    val merchantId: String,
    val gateway : String,
    val gatewayMerchantId: String,
    var totalPrice: BigDecimal? = null
) : Serializable {
}
