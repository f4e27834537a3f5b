package app.model2

import app.order.model.OrderStatus2
import app.share.PriceFormatter
import java.math.BigDecimal
import java.text.DecimalFormat
import org.threeten.bp.LocalDateTime

/**
 * Equality and hashCode rest on ticketKey alone. The class check means a subclass instance never
 * equals a TicketRecord with the same key.
 */
open class TicketRecord : Ticket2 {

    var passengerName: String? = null

    var quantity: Int? = null

    var couponCode: String? = null

    var statusText: String? = null

    var barcodeText: String? = null

    var sequence: Long = 0

    var fareClass: String? = null

    var checkedIn = false

    var refundable = false

    var printed = false

    var exchangeable = false

    var refundStatus: String? = null

    var paymentNote: String? = null

    var note: String? = null

    var ticketKey: Long = 0

    var departureCode: Long = 0

    var ticketNumber: String? = null

    var origin: String? = null

    var ticketId: Long? = null

    var passengerType: String? = null

    var zoneId: Long? = null

    var destination: String? = null

    var seatNumber: String? = null

    var tariffName: String? = null

    var travelDate: LocalDateTime? = null

    var paymentStatus: String? = null

    var routeId: Long? = null

    var barcodeArray: IntArray? = null

    var price: BigDecimal? = null

    var fareCents: Long = 0

    var issueDate: LocalDateTime? = null

    var validUntil: LocalDateTime? = null

    var tripId: Long? = null

    var fareRuleId: Long? = null

    var activated = false

    var vendorName: String? = null

    var seatInfo: String? = null

    var seatCount: Int? = null

    var seatClass: String? = null

    /**
     * Each instance takes the shared PriceFormatter formatter when created, and toShowTicketData
     * formats price with it.
     */
    val formatter: DecimalFormat = PriceFormatter.formatter

    /**
     * This is true only when paymentStatus equals the ALREADY_PAYMENT value, so null gives false.
     */
    fun isAlreadyPayment(): Boolean {
        return paymentStatus == OrderStatus2.ALREADY_PAYMENT.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || javaClass != other.javaClass)
            return false

        other as TicketRecord

        return ticketKey == other.ticketKey
    }

    override fun hashCode(): Int {
        return ticketKey.hashCode()
    }
}
