package app.model2

import io.welleria.android.timetable.data.source.local.constants.TripType
import app.order.model.OrderStatus2
import app.order.model.TicketsTab
import java.math.BigDecimal

/**
 * Arguments after barcodeArray are positional, so reordering either list silently shifts fields.
 * Missing ids become 0, an unknown type becomes ONE_WAY, a null price becomes zero, and only the
 * OTHER tab is expired.
 */
fun TicketRecord.toShowTicketData(ticketType: TicketsTab): ShowTicketData {
    return ShowTicketData(
        id,
        bonusEarned,
        fromStation ?: 0L,
        toStation ?: 0L,
        TripType.fromCode(type) ?: TripType.ONE_WAY,
        ticketTypeName.orEmpty(),
        date,
        fromStationName.orEmpty(),
        toStationName.orEmpty(),
        ticketNumber?.toString().orEmpty(),
        tariffPlanName.orEmpty(),
        categoryId,
        orderDate,
        barcodeArray = barcode,
        isExpired = ticketType == TicketsTab.OTHER,
        isAlreadyPayment = paymentStatus == OrderStatus2.ALREADY_PAYMENT.value,
        validDate,
        date,
        orderId,
        policyPdfUrl,
        instruction,
        formatter.format(price ?: BigDecimal.ZERO),
        vendorId.toString(),
        fromStationHasWicketNFC,
        toStationHasWicketNFC,
        fromStationHasWicketQR,
        toStationHasWicketQR,
        qrForwardData,
        qrBackwardData,
        passengerTypeLabel,
    )
}
