/*
 * Moshi-mapped model of a benefit payment response: a payment request with its order, and a
 * ticket. Every property is nullable and has a default: an empty instance, an empty string, zero,
 * or "0" for tariff. The generated adapters fall back on these defaults when a key is missing from
 * the JSON.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitPaymentResponse(
    var paymentRequest: PaymentRequest? = PaymentRequest(),
    var ticket: Ticket? = Ticket()
) {
    @JsonClass(generateAdapter = true)
    data class PaymentRequest(
        var apiKey: String? = "",
        var createAt: String? = "",
        var gatewayId: String? = "",
        var id: Int? = 0,
        var order: Order? = Order(),
        var orderId: Int? = 0,
        var requestId: String? = ""
    ) {
        @JsonClass(generateAdapter = true)
        class Order
    }

    @JsonClass(generateAdapter = true)
    data class Ticket(
        var barcode: String? = "",
        var deviceId: Int? = 0,
        var number: Int? = 0,
        var saleDateTimeTsoppd: String? = "",
        var tariff: String? = "0",
        var transactionId: String? = "",
        var type: String? = ""
    )
}
