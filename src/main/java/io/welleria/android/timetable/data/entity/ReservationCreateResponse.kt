/*
 * Models the response to creating a reservation as Moshi-readable data classes: order id, amount,
 * a confirmation deadline string, passenger places per reservation result, and the order's
 * customers.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Of the five top-level properties, only customers has no default value, so it must appear in the
 * JSON or reading fails.
 */
@JsonClass(generateAdapter = true)
data class ReservationCreateResponse(
        var orderId: Int = 0,
        var amount: BigDecimal = BigDecimal.ZERO,
        var confirmTill: String = "",
        var reservationResults: List<ReservationResult> = emptyList(),
        var customers: List<Customer>
) {
    @JsonClass(generateAdapter = true)
    data class ReservationResult(
            var passengers: List<PassengerReservationItem> = emptyList()
    ) {
        @JsonClass(generateAdapter = true)
        data class PassengerReservationItem(
                var places: String = ""
        )
    }

    @JsonClass(generateAdapter = true)
    data class Customer(
            var orderCustomerId: Int = 0
    )
}
