/*
 * Builds the request body for a benefit order from a CreatingOrderModel and a BenefitsResponse.
 * toBenefitOrderRequest makes one ticket request per passenger, and fills each passenger block
 * through toPersonalDataRequest and parseDate. It then wraps the first ticket together with the
 * benefit block from toBenefitRequest and the vendor and insurance settings.
 */
package app.mapper

import app.share.formatDate
import app.model2.PersonalData
import io.welleria.android.timetable.data.entity.BenefitOrderRequest
import io.welleria.android.timetable.data.entity.BenefitPersonalDataRequest
import io.welleria.android.timetable.data.entity.BenefitRequest
import io.welleria.android.timetable.data.entity.BenefitTicketRequest
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class BenefitOrderRequestMapper {

    /**
     * Missing or empty validity dates become the current local date-time in ISO form from
     * LocalDateTime.toString, and a null exemption id becomes an empty string.
     */
    private fun toBenefitRequest(benefit: BenefitsResponse): BenefitRequest {
        val validFromDateUtc = benefit.validFromDateUtc
        val validFrom =
            if (validFromDateUtc.isNullOrEmpty()) LocalDateTime.now().toString() else validFromDateUtc

        val validToDateUtc = benefit.validToDateUtc
        val validTo =
            if (validToDateUtc.isNullOrEmpty()) LocalDateTime.now().toString() else validToDateUtc

        return BenefitRequest(
            benefit.exemptionId ?: "",
            benefit.expressCode, validFrom, validTo
        )
    }

    // A blank date falls back to today.
    private fun parseDate(date: String): LocalDateTime {
        // Birthdays are expected as a two-digit day, a two-digit month and a four-digit year
        // separated by dots, and the result is midnight of that day; text in any other shape makes
        // LocalDate.parse throw DateTimeParseException.
        val pattern = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val localDate = if (date.isBlank()) LocalDate.now() else LocalDate.parse(date, pattern)

        return localDate.atTime(0, 0)
    }

    private fun toPersonalDataRequest(personalData: PersonalData): BenefitPersonalDataRequest {
        val docType = personalData.docType.name
        val docSeries: String
        val docNumber: String
        // An empty document number sends "-" for both series and number, whatever the series
        // holds.
        if (personalData.docNumber.isEmpty()) {
            docSeries = "-"
            docNumber = "-"
        } else {
            docSeries = personalData.docSeries
            docNumber = personalData.docNumber
        }
        val birthday = parseDate(personalData.birthday)
        val firstName = personalData.firstName
        val lastName = personalData.lastName
        val midName = personalData.midName
        val email = personalData.email
        val passengerType = personalData.passengerType.typeName
        val snils = personalData.snils

        return BenefitPersonalDataRequest(
            birthday = birthday,
            firstName = firstName,
            lastName = lastName,
            middleName = midName,
            docType = docType,
            docSerial = docSeries,
            docNum = docNumber,
            email = email,
            passengerType = passengerType,
            snilsNumber = snils
        )
    }

    /**
     * One BenefitTicketRequest is built per passenger, and all of them share the order's route,
     * tariff, train category, price and formatted trip date; a null formatDate result is sent as
     * an empty string.
     */
    fun toBenefitOrderRequest(
        creatingOrderModel: CreatingOrderModel,
        benefit: BenefitsResponse,
        beneficiaryOrderId: Long?
    ): BenefitOrderRequest {
        val personalDataRequest = mutableListOf<BenefitTicketRequest>()
        for ((index, personalData) in creatingOrderModel.personalData.withIndex()) {
            // When ticketIdBy7000 is present it is read by passenger index, so it needs at least
            // as many entries as personalData or get throws; when it is null, every id is null.
            val ticketId = creatingOrderModel.ticketIdBy7000?.get(index)
            personalDataRequest += BenefitTicketRequest(
                type = creatingOrderModel.type.code,
                tariffId = creatingOrderModel.tariffId,
                fromStation = creatingOrderModel.fromStationId,
                toStation = creatingOrderModel.toStationId,
                date = formatDate(creatingOrderModel.date.toLocalDate()) ?: "",
                passenger = toPersonalDataRequest(personalData),
                trainCategoryId = creatingOrderModel.trainCategoryId,
                price = creatingOrderModel.priceBy7000,
                id = ticketId
            )
        }

        // Only the first ticket request goes into the order, and an empty personalData list makes
        // personalDataRequest[0] throw IndexOutOfBoundsException.
        return BenefitOrderRequest(
            benefit = toBenefitRequest(benefit),
            beneficiaryOrderId = beneficiaryOrderId,
            ticket = personalDataRequest[0],
            vendorType = creatingOrderModel.vendorType,
            vendorId = creatingOrderModel.vendorId,
            needInsurance = creatingOrderModel.needInsurance
        )
    }
}
