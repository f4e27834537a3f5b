/*
 * Mutable record of one ticket in an order, created empty and filled property by property, since
 * every property is a var with a default. Most properties are nullable and start null, while
 * orderId, id and tariffId are non-null Longs starting at 0. Station data comes in from/to pairs:
 * id, name, and whether the station has QR or NFC wickets.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class OrderTicketEntity {
    var orderId = 0L
    var id = 0L
    var orderDate: LocalDateTime? = null
    var ticketNumber: Long? = null
    var price: BigDecimal? = null
    var bonusEarned: String? = null
    var deleted: Boolean? = null
    var categoryId: Long? = null
    var rzdTrainCategoryId: Long? = null
    /**
     * Numeric train number; trainNumberStr below holds a text form separately, and nothing here
     * keeps the two in sync.
     */
    var trainNumber: Int? = null
    var carNumber //номер вагона
            : Int? = null
    var places //номера мест
            : String? = null
    var serviceClass //класс обслуживания
            : String? = null
    var date: LocalDateTime? = null
    var arrivalTime: LocalDateTime? = null
    var departureTime: LocalDateTime? = null
    var validDate //дата действия
            : LocalDateTime? = null
    var type: String? = null
    var tariffId = 0L
    var ticketTypeName: String? = null
    var fromStation: Long? = null
    var toStation: Long? = null
    var vendorType: String? = null
    var vendorId: Int? = null
    var qrForwardData: String? = null
    var qrBackwardData: String? = null
    var barcode: IntArray? = null
    var fromStationName: String? = null
    var toStationName: String? = null
    var fromStationHasWicketQR: Boolean? = null
    var fromStationHasWicketNFC: Boolean? = null
    var toStationHasWicketQR: Boolean? = null
    var toStationHasWicketNFC: Boolean? = null
    var instruction: String? = null
    var status: String? = null
    var trainNumberStr: String? = null
    var tariffPlanName: String? = null
    var policyPdfUrl: String? = null
    var passengerTypeLabel: String? = null
}
