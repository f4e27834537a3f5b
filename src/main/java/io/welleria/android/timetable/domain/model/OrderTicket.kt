/*
 * Mutable, Serializable holder for one ticket order as exchanged through JSON. Every property is a
 * public var that starts as null, zero or false, so a generated Moshi adapter can set whatever
 * fields the JSON supplies and leave the rest at these initial values. The only logic is a payment
 * check that compares paymentStatus with OrderStatus2.ALREADY_PAYMENT.value.
 */
package io.welleria.android.timetable.domain.model

import app.order.model.OrderStatus2
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.io.Serializable
import java.math.BigDecimal

/**
 * Tells Moshi to generate an adapter for this class at compile time instead of relying on
 * reflection.
 */
@JsonClass(generateAdapter = true)
class OrderTicket : Serializable {
    var email: String? = null
    var phone: String? = null
    var ticketName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var seatIds: IntArray? = null
    var totalAmount: BigDecimal? = null
    var paymentUrl: String? = null
    var barcode: IntArray? = null
    var status: String? = null
    var currency: String? = null

    var paymentStatus: String? = null
    var validFrom: LocalDateTime? = null
    var validTo: LocalDateTime? = null
    var purchasedAt: LocalDateTime? = null
    var validUntil: LocalDateTime? = null
    var departureTime: LocalDateTime? = null
    /**
     * expiresAt, orderId and userId are non-null Longs, so a missing value reads as 0 rather than
     * null, unlike ticketNumber, version and timestamp.
     */
    var expiresAt: Long = 0
    var orderId: Long = 0
    var userId: Long = 0
    var ticketNumber: Long? = null
    var version: Long? = null
    var timestamp: Long? = null
    var refundable: Boolean? = null
    var cancellable: Boolean? = null
    var used: Boolean? = null
    var reserved: Boolean? = null
    var sent: Boolean? = null
    /**
     * Non-null flags that default to false when not set.
     */
    var isActive: Boolean = false
    var isChecked: Boolean = false

    var comment: String? = null
    var route: String? = null
    var rank: Int? = null
    var departure: String? = null
    var seat: String? = null
    var discount: Long? = null
    var place: String? = null
    var price: BigDecimal? = null
    var note: String? = null
    var quantity: Int? = null

    /**
     * Plain string equality, so any other spelling or case in paymentStatus counts as not paid.
     */
    // Fields of a ticket as the server and the database give it (see OrderTicketJsonAdapter).
    var id: Long = 0
    /**
     * Like id, tariffId is a non-null Long defaulting to 0, and expired and isActivated default to
     * false.
     */
    var tariffId: Long = 0
    var expired: Boolean = false
    var isActivated: Boolean = false
    var arrivalTime: LocalDateTime? = null
    var bonusEarned: String? = null
    var carNumber: Int? = null
    var categoryId: Long? = null
    var date: LocalDateTime? = null
    var deleted: Boolean? = null
    var fromStation: Long? = null
    var fromStationHasWicketNFC: Boolean? = null
    var fromStationHasWicketQR: Boolean? = null
    var fromStationName: String? = null
    var instruction: String? = null
    var orderDate: LocalDateTime? = null
    var passengerTypeLabel: String? = null
    var places: String? = null
    var policyPdfUrl: String? = null
    var qrBackwardData: String? = null
    var qrForwardData: String? = null
    var rzdTrainCategoryId: Long? = null
    var serviceClass: String? = null
    var tariffPlanName: String? = null
    var ticketTypeName: String? = null
    var toStation: Long? = null
    var toStationHasWicketNFC: Boolean? = null
    var toStationHasWicketQR: Boolean? = null
    var toStationName: String? = null
    var trainNumber: String? = null
    var type: String? = null
    var validDate: LocalDateTime? = null
    var vendorId: Int? = null
    var vendorType: String? = null

    /**
     * Evaluated on every read with no stored value. A null paymentStatus yields false unless
     * ALREADY_PAYMENT.value is itself null.
     */
    val isAlreadyPaid: Boolean get() = paymentStatus == OrderStatus2.ALREADY_PAYMENT.value
}
