package app.model2

import io.welleria.android.timetable.data.source.local.constants.TripType
import app.order.model.OrderStatus2
import app.order.model.TicketsTab
import java.math.BigDecimal

/**
 * Arguments after barcodeArray are positional, so reordering either list silently shifts fields.
 * Missing ids become 0, an unknown origin becomes ONE_WAY, a null price becomes zero, and only the
 * OTHER tab is expired.
 */
fun TicketRecord.toShowTicketData(ticketType: TicketsTab): ShowTicketData {
    return ShowTicketData(
        ticketKey,
        ticketNumber,
        ticketId ?: 0L,
        zoneId ?: 0L,
        TripType.fromCode(origin) ?: TripType.ONE_WAY,
        tariffName.orEmpty(),
        travelDate,
        passengerType.orEmpty(),
        destination.orEmpty(),
        routeId?.toString().orEmpty(),
        seatNumber.orEmpty(),
        tripId,
        issueDate,
        barcodeArray = barcodeArray,
        isExpired = ticketType == TicketsTab.OTHER,
        isAlreadyPayment = paymentStatus == OrderStatus2.ALREADY_PAYMENT.value,
        validUntil,
        travelDate,
        fareCents,
        vendorName,
        seatInfo,
        formatter.format(price ?: BigDecimal.ZERO),
        seatCount.toString(),
        checkedIn,
        refundable,
        printed,
        exchangeable,
        refundStatus,
        paymentNote,
        note,
    )
}
