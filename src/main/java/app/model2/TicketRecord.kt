/*
 * Mutable ticket record whose fields are set by assignment after an empty construction, starting
 * at 0, false or null. toShowTicketData reads it to build ShowTicketData, putting defaults in
 * place of nulls and formatting price through the formatter below.
 */
package app.model2

import app.order.model.OrderStatus2
import app.share.PriceFormatter
import java.math.BigDecimal
import java.text.DecimalFormat
import org.threeten.bp.LocalDateTime

/**
 * Equality and hashCode rest on id alone. The class check means a subclass instance never
 * equals a TicketRecord with the same key.
 */
open class TicketRecord : Ticket2 {

    var trainNumber: String? = null

    var carNumber: Int? = null

    var places: String? = null

    var departureTime: String? = null

    var arrivalTime: String? = null

    var durationMinutes: Long = 0

    var serviceClass: String? = null

    var fromStationHasWicketNFC = false

    var toStationHasWicketNFC = false

    var fromStationHasWicketQR = false

    var toStationHasWicketQR = false

    var qrForwardData: String? = null

    var qrBackwardData: String? = null

    var passengerTypeLabel: String? = null

    /**
     * Equality reads only this field, so records never given an id all share 0 and compare equal.
     */
    var id: Long = 0

    var tariffId: Long = 0

    var bonusEarned: String? = null

    var type: String? = null

    var fromStation: Long? = null

    var fromStationName: String? = null

    var toStation: Long? = null

    var toStationName: String? = null

    var tariffPlanName: String? = null

    var ticketTypeName: String? = null

    var date: LocalDateTime? = null

    var paymentStatus: String? = null

    var ticketNumber: Long? = null

    /**
     * ShowTicketData later narrows each int to a byte, so only the low eight bits of each value
     * survive.
     */
    var barcode: IntArray? = null

    var price: BigDecimal? = null

    var orderId: Long = 0

    var orderDate: LocalDateTime? = null

    var validDate: LocalDateTime? = null

    var categoryId: Long? = null

    var rzdTrainCategoryId: Long? = null

    var activated = false

    var policyPdfUrl: String? = null

    var instruction: String? = null

    var vendorId: Int? = null

    var vendorType: String? = null

    /**
     * Read from PriceFormatter when the record is built. toShowTicketData formats price with it,
     * turning a null price into zero first.
     */
    val formatter: DecimalFormat = PriceFormatter.formatter

    /**
     * Same comparison that toShowTicketData uses to fill ShowTicketData.isAlreadyPayment.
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

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
