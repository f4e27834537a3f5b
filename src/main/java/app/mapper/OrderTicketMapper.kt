/*
 * Flattens an Order into a single OrderTicketEntity. map joins all seat places into one text with
 * joinPlaces, then copies order fields and per-ticket fields onto one shared entity, and chooses
 * the passenger type label by vendor.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderTicketEntity
import rail.ticket.PassengerType

class OrderTicketMapper : EntityMapper<Order, OrderTicketEntity>() {

    /**
     * Joins [3, 12] as "3, 12": each number gets a trailing ", ", and substring then drops the
     * last two characters; an empty list gives an empty string.
     */
    private fun joinPlaces(places: List<Int>): String {
        var str = ""
        for (i in places) {
            str += "$i, "
        }
        if (str.isNotEmpty()) str = str.substring(0, str.lastIndex - 1)

        return str
    }

    override fun map(entity: Order): OrderTicketEntity {
        val ticketInfo = OrderTicketEntity()
        // A ticket without a place counts as 0, and null tickets give no places.
        val places = entity.tickets?.map {
            it.place ?: 0
        } ?: emptyList()
        val placesString = joinPlaces(places)

        // The same ticketInfo is overwritten for each ticket, so with several tickets the last
        // one's fields remain; with null tickets the entity keeps its defaults.
        entity.tickets?.forEach { ticket ->
            ticketInfo.apply {
                id = ticket.id
                orderId = entity.id
                orderDate = entity.createdAt
                tariffId = ticket.tariffId
                bonusEarned = ticket.bonusEarned
                type = ticket.type
                tariffPlanName = ticket.tariffPlanName
                status = entity.status
                ticketTypeName = ticket.ticketTypeName
                // The price is the order's payment total, not a per-ticket price.
                price = entity.paymentTotal
                fromStation = ticket.fromStation
                fromStationName = ticket.fromStationName
                toStation = ticket.toStation
                toStationName = ticket.toStationName
                date = ticket.date
                validDate = ticket.validDate
                barcode = ticket.body
                categoryId = ticket.trainCategoryId
                rzdTrainCategoryId = ticket.rzdTrainCategoryId
                ticketNumber = ticket.ticketNumber
                policyPdfUrl = entity.policyPdfUrl
                instruction = ticket.instruction
                vendorId = entity.vendorId
                vendorType = entity.vendorType
                trainNumberStr = entity.trainNumber
                carNumber = entity.carNumber
                // this. is needed because the local places list shadows the entity property inside
                // apply.
                this.places = placesString
                departureTime = entity.departureTime
                arrivalTime = entity.arrivalTime
                deleted = entity.deleted
                serviceClass = entity.serviceClass
                fromStationHasWicketNFC = ticket.fromStationHasWicketNFC
                toStationHasWicketNFC = ticket.toStationHasWicketNFC
                fromStationHasWicketQR = ticket.fromStationHasWicketQR
                toStationHasWicketQR = ticket.toStationHasWicketQR
                qrForwardData = ticket.qrForwardData
                qrBackwardData = ticket.qrBackwardData
            }

            // For this vendor the label only replaces a standard one,
            // or a beneficiary one when the ticket belongs to a beneficiary helper.
            if (entity.vendorType == "SevenThous") {
                // The current label is whatever the previous ticket left, or its initial value
                // from OrderTicketEntity() on the first ticket.
                val passengerType = PassengerType.findByTypeName(ticketInfo.passengerTypeLabel)
                val ticketPassengerType = PassengerType.findByTypeName(ticket.passenger?.passengerType)
                if (passengerType == PassengerType.STANDARD ||
                    (passengerType == PassengerType.BENEFICIARY &&
                            ticketPassengerType == PassengerType.BENEFICIARY_HELPER)
                ) {
                    ticketInfo.passengerTypeLabel = ticket.passenger?.passengerType
                }
            } else {
                // Other vendors always take the passenger's type name, which is null when the
                // ticket has no passenger.
                ticketInfo.passengerTypeLabel = ticket.passenger?.passengerType
            }
        }

        return ticketInfo
    }
}
