/*
 * Order status decoded from JSON, with checks that compare the status text against OrderStatus2
 * values.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import app.order.model.OrderStatus2

@JsonClass(generateAdapter = true)
data class OrderStatus(
    val id: Long = 0,
    val status: String?
) {
    val isAlreadyPayment: Boolean get() = status == OrderStatus2.ALREADY_PAYMENT.value

    /**
     * A null or unrecognised status is neither paid nor final.
     */
    val isFinal: Boolean get() = isAlreadyPayment || status == OrderStatus2.CANCELED.value ||
            status == OrderStatus2.CANCELED_REFUND.value
}
