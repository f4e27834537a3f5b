/*
 * Turns order-ticket entities into OrderTicket models, and OrderTicket models into the
 * TicketRecord-based view types DefaultSearchParams, RoundTripSearchParams and OneWaySearchParams.
 * Data flows entity → convert → OrderTicket, then through copyFields into a freshly created view
 * object. fromOrder adds a first step by running an Order through the older OrderTicketMapper
 * before convert. The mapper holds no mutable state, so its methods can be called in any order.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderTicketEntity
import io.welleria.android.timetable.domain.model.OrderTicket
import app.model2.DefaultSearchParams
import app.model2.OneWaySearchParams
import app.model2.Ticket2
import app.model2.TicketRecord
import app.model2.RoundTripSearchParams
import app.share.formatWithPattern
import org.threeten.bp.Duration

class OrderTicketMapper2 : EntityMapper<OrderTicketEntity, OrderTicket>() {

    /**
     * Only fromOrder uses this older mapper. Its map result is passed to convert, so it must
     * produce an OrderTicketEntity.
     */
    private val oldMapper = OrderTicketMapper()

    /**
     * Shared by toDetails, toSummaries and toCard, so all three view types carry the same values.
     * Some fields change name on the way: status becomes paymentStatus and isActive becomes
     * activated. deleted is not copied.
     */
    private fun copyFields(src: OrderTicket, dst: TicketRecord) {
        dst.id = src.id
        dst.tariffId = src.tariffId
        dst.bonusEarned = src.bonusEarned
        dst.type = src.type
        dst.fromStation = src.fromStation
        dst.fromStationName = src.fromStationName
        dst.toStation = src.toStation
        dst.toStationName = src.toStationName
        dst.tariffPlanName = src.tariffPlanName
        dst.ticketTypeName = src.ticketTypeName
        dst.date = src.date
        dst.paymentStatus = src.status
        dst.ticketNumber = src.ticketNumber
        dst.barcode = src.barcode
        dst.price = src.price
        dst.orderId = src.orderId
        dst.orderDate = src.orderDate
        dst.validDate = src.validDate
        dst.categoryId = src.categoryId
        dst.rzdTrainCategoryId = src.rzdTrainCategoryId
        dst.activated = src.isActive
        dst.policyPdfUrl = src.policyPdfUrl
        dst.instruction = src.instruction
        dst.vendorId = src.vendorId
        dst.vendorType = src.vendorType
        dst.trainNumber = src.trainNumber
        dst.carNumber = src.carNumber
        dst.places = src.places
        // Times are stored as hour:minute text, for example "08:05". A null time stays null.
        dst.departureTime = src.departureTime?.formatWithPattern("HH:mm")
        dst.arrivalTime = src.arrivalTime?.formatWithPattern("HH:mm")
        val from = src.departureTime
        val to = src.arrivalTime
        // Travel duration is only known when both times are set
        dst.durationMinutes = if (from != null && to != null) {
            // Departure 08:10 and arrival 09:25 give 75. An arrival earlier than the departure
            // gives a negative count.
            Duration.between(from, to).toMinutes()
        } else 0L
        dst.serviceClass = src.serviceClass
        // Missing wicket flags get defaults: NFC falls back to false and QR falls back to true, as
        // in LocalStationMapper.
        dst.fromStationHasWicketNFC = src.fromStationHasWicketNFC ?: false
        dst.toStationHasWicketNFC = src.toStationHasWicketNFC ?: false
        dst.fromStationHasWicketQR = src.fromStationHasWicketQR ?: true
        dst.toStationHasWicketQR = src.toStationHasWicketQR ?: true
        dst.qrForwardData = src.qrForwardData
        dst.qrBackwardData = src.qrBackwardData
        dst.passengerTypeLabel = src.passengerTypeLabel
    }

    /**
     * map delegates to convert, so mapList, which convertList uses, produces the same objects as
     * convert.
     */
    override fun map(entity: OrderTicketEntity): OrderTicket = convert(entity)

    fun convertList(list: List<OrderTicketEntity>): List<OrderTicket> = mapList(list)

    /**
     * The entity's status is written to both status and paymentStatus. trainNumber is taken from
     * the string form trainNumberStr.
     */
    fun convert(data: OrderTicketEntity): OrderTicket {
        return OrderTicket().apply {
            id = data.id
            orderId = data.orderId
            orderDate = data.orderDate
            tariffId = data.tariffId
            bonusEarned = data.bonusEarned
            type = data.type
            tariffPlanName = data.tariffPlanName
            status = data.status
            paymentStatus = data.status
            ticketTypeName = data.ticketTypeName
            price = data.price
            fromStation = data.fromStation
            fromStationName = data.fromStationName
            toStation = data.toStation
            toStationName = data.toStationName
            date = data.date
            validDate = data.validDate
            barcode = data.barcode
            categoryId = data.categoryId
            rzdTrainCategoryId = data.rzdTrainCategoryId
            ticketNumber = data.ticketNumber
            policyPdfUrl = data.policyPdfUrl
            instruction = data.instruction
            vendorId = data.vendorId
            vendorType = data.vendorType
            trainNumber = data.trainNumberStr
            carNumber = data.carNumber
            places = data.places
            departureTime = data.departureTime
            arrivalTime = data.arrivalTime
            deleted = data.deleted
            serviceClass = data.serviceClass
            fromStationHasWicketNFC = data.fromStationHasWicketNFC
            toStationHasWicketNFC = data.toStationHasWicketNFC
            fromStationHasWicketQR = data.fromStationHasWicketQR
            toStationHasWicketQR = data.toStationHasWicketQR
            qrForwardData = data.qrForwardData
            qrBackwardData = data.qrBackwardData
            passengerTypeLabel = data.passengerTypeLabel
        }
    }

    /**
     * The chain is Order → OrderTicketEntity (old mapper) → OrderTicket (convert) →
     * DefaultSearchParams (copyFields).
     */
    fun fromOrder(order: Order): DefaultSearchParams {
        return toDetails(convert(oldMapper.map(order)))
    }

    fun toDetails(src: OrderTicket): DefaultSearchParams =
        DefaultSearchParams().also { copyFields(src, it) }

    /**
     * Each input becomes its own RoundTripSearchParams, returned as Ticket2. An empty list gives
     * an empty list.
     */
    fun toSummaries(list: List<OrderTicket>): List<Ticket2> =
        list.map { src -> RoundTripSearchParams().also { copyFields(src, it) } }

    /**
     * Same copy as toDetails, but into a OneWaySearchParams.
     */
    fun toCard(src: OrderTicket): OneWaySearchParams =
        OneWaySearchParams().also { copyFields(src, it) }

    companion object
}
