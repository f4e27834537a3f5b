/*
 * Converts a server OrderInfo into the ExpressBookingData shown for a booked express ticket. Trip
 * details come only from the first order item, and empty strings, zeros or the current time
 * replace missing fields. Passengers are built from the order's customers. The first item's
 * customer and blank lists are then copied onto them by position. Prices go through one shared
 * formatter and date-times through formatWithPattern.
 */
package app.order

import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.share.PriceFormatter
import app.share.ResourceProvider
import app.share.formatWithPattern
import io.welleria.android.timetable.data.entity.OrderInfo
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import rail.ticket.DocumentType
import rail.ticket.ExpressClass
import rail.ticket.PassengerType

class OrderMapper(private val rm: ResourceProvider) {
    /**
     * Turns a server timestamp into a day-month-year birthday and drops the time of day, so
     * "1990-05-17T13:45:00" becomes "17.05.1990". Blank input, including whitespace only, gives
     * null, which the caller replaces with an empty string. Any other text that does not match the
     * pattern makes LocalDateTime.parse throw.
     */
    private fun formatBirthday(birthday: String): String? {
        val datePattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        return if (!birthday.isBlank()) {
            val ldt: LocalDateTime = LocalDateTime.parse(birthday, datePattern)
            val ld: LocalDate = ldt.toLocalDate()
            val zdt: LocalDateTime = ld.atTime(0, 0)
            zdt.formatWithPattern("dd.MM.yyyy")
        } else {
            null
        }
    }

    fun toTicket(orderInfo: OrderInfo): ExpressBookingData {
        val price: java.math.BigDecimal = orderInfo.amount ?: java.math.BigDecimal.ZERO
        val fullDepartureStation = orderInfo.orderItems?.firstOrNull()?.originStationName ?: ""
        val fullDestinationStation = orderInfo.orderItems?.firstOrNull()?.destinationStationName ?: ""
        // When the item or its times are missing, now() is used for both, so the duration below
        // comes out close to zero.
        val departureDateTime = orderInfo.orderItems?.firstOrNull()?.departureDateTime ?: LocalDateTime.now()
        val arrivalDateTime = orderInfo.orderItems?.firstOrNull()?.arrivalDateTime ?: LocalDateTime.now()

        // For example, a departure at 10:00 and an arrival at 12:30 give 150 for diffMinutes.
        val duration = Duration.between(
                departureDateTime,
                arrivalDateTime
        )

        // Null or non-numeric entries become 0 here and in the blank lists below, so each list
        // keeps one element per source entry and stays aligned by index.
        val placeNumbers = (orderInfo.orderItems?.firstOrNull()?.orderItemCustomers  ?: emptyList()).map {
            it?.places?.toIntOrNull() ?: 0
        }
        val tariffs = (orderInfo.orderItems?.firstOrNull()?.orderItemBlanks ?: emptyList()).map {
            it?.tariffType?.toIntOrNull() ?: 0
        }
        val blanks = (orderInfo.orderItems?.firstOrNull()?.orderItemBlanks ?: emptyList()).map {
            it?.blankNumber ?: ""
        }
        val blankStatuses = (orderInfo.orderItems?.firstOrNull()?.orderItemBlanks ?: emptyList()).map {
            it?.blankStatus?.toIntOrNull() ?: 0
        }
        val blankPrice = (orderInfo.orderItems?.firstOrNull()?.orderItemBlanks ?: emptyList()).map {
            it?.amount ?: java.math.BigDecimal.ZERO
        }
        val expressClass = ExpressClass.findByServiceName(
                orderInfo.orderItems?.firstOrNull()?.serviceClass ?: ""
        )
        val carNumber: Int = orderInfo.orderItems?.firstOrNull()?.carNumber?.toIntOrNull() ?: 0
        val trainNumber: String = orderInfo.orderItems?.firstOrNull()?.trainNumber ?: ""
        val orderNumber: String = orderInfo.orderItems?.firstOrNull()?.reservationNumber ?: ""
        val eTicketNumber: String = orderInfo.orderItems?.firstOrNull()?.orderId.toString()
        val dateCreated = orderInfo.orderItems?.firstOrNull()?.createDateTime ?: LocalDateTime.now()
        val carrierName = orderInfo.orderItems?.firstOrNull()?.carrierDescription ?: ""
        val passengers = (orderInfo.orderCustomers ?: emptyList()).map {
            // Passengers follow the order of orderCustomers, and the index loops below depend on
            // that order. No exemption gives a standard passenger. An exemption marked
            // accompanying gives a helper, and any other exemption gives a beneficiary.
            ExpressPersonalData(
                    it.lastName ?: "",
                    it.firstName ?: "",
                    it.middleName ?: "",
                    DocumentType.findByDocNumber(it.documentType),
                    it.documentNumber ?: "",
                    formatBirthday(
                            it.birthday ?: ""
                    ) ?: "",
                    it.sex?.toIntOrNull() ?: 0,
                    it.citizenshipCode ?: "",
                    it.documentValidTill ?: "",
                    false,
                    expressCode = it.pfrExemption?.exemptionExpressCode ?: 0,
                    snils = it.pfrExemption?.snilsNumber ?: "",
                    passengerType = if(it.pfrExemption == null) {
                        PassengerType.STANDARD
                    } else if(it.pfrExemption?.isAccompanying == true) {
                        PassengerType.BENEFICIARY_HELPER
                    } else {
                        PassengerType.BENEFICIARY
                    }
            )
        }.toMutableList()

        // The i-th customer and the i-th blank of the first item are written to the i-th
        // passenger, so these lists must not be longer than passengers.
        placeNumbers.forEachIndexed { index, place ->
            passengers[index].place = place
        }
        // Tariff code 2 marks a child ticket; any other value, including the 0 fallback, does not.
        tariffs.forEachIndexed { index, t ->
            passengers[index].isChildType = t == 2
        }
        blanks.forEachIndexed { index, t ->
            passengers[index].eTicketNumber = t
        }
        // Blank status 5 marks that passenger's ticket as refunded.
        blankStatuses.forEachIndexed { index, blankStatus ->
            passengers[index].wasRefund = blankStatus == 5
        }
        blankPrice.forEachIndexed { index, it ->
            passengers[index].price = priceFormat.format(it)
        }

        // The total price falls back to zero when amount is missing, and only the first contact
        // email is used.
        return ExpressBookingData(
                date = departureDateTime.formatWithPattern("d MMMM, E"),
                departureTime = departureDateTime.formatWithPattern("HH:mm"),
                diffMinutes = duration.toMinutes(),
                arrivalTime = arrivalDateTime.formatWithPattern("HH:mm"),
                depStation = fullDepartureStation,
                destStation = fullDestinationStation,
                trainNumber = trainNumber,
                price = priceFormat.format(price),
                email = orderInfo.contactEmails?.firstOrNull() ?: "",
                phone = orderInfo.contactPhone ?: "",
                classType = expressClass,
                carNumber = carNumber,
                chosenPlaces = placeNumbers,
                orderNumber = orderNumber,
                transaction = eTicketNumber,
                createDateTime = dateCreated.formatWithPattern("d MMMM yyyy, HH:mm"),
                transporter = carrierName,
                passengers = ArrayList(passengers)
        )
    }

    /**
     * One formatter instance is shared by every mapper.
     */
    companion object {
        private val priceFormat = PriceFormatter.formatter
    }
}
