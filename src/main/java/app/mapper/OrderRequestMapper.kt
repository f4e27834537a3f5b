/*
 * Builds the request body for an ordinary order from a CreatingOrderModel. toOrderRequest makes
 * one TicketRequest per passenger and uses toPersonalDataRequest for the passenger block. It uses
 * toExpressBenefitRequest to attach a benefit only where that passenger is a beneficiary, then
 * sends all the tickets with the vendor and insurance settings.
 */
package app.mapper

import app.model2.PersonalData
import app.share.formatDate
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.ExpressBenefitRequest
import io.welleria.android.timetable.data.entity.OrderRequest
import io.welleria.android.timetable.data.entity.PersonalDataRequest
import io.welleria.android.timetable.data.entity.TicketRequest
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import org.threeten.bp.LocalDateTime
import rail.ticket.PassengerType

class OrderRequestMapper {

    /**
     * Returns a benefit block only when a benefit is present and the passenger type is
     * BENEFICIARY; both validity bounds are the current local date-time in ISO form, taken by two
     * separate now() calls.
     */
    private fun toExpressBenefitRequest(
        benefit: BenefitsResponse?,
        passengerType: PassengerType
    ): ExpressBenefitRequest? {
        return if (benefit != null && passengerType == PassengerType.BENEFICIARY) {
            val validFrom = LocalDateTime.now()
            val validTo = LocalDateTime.now()

            ExpressBenefitRequest(
                exemptionCode = benefit.expressCode,
                validDateFrom = validFrom.toString(),
                validDateTo = validTo.toString()
            )
        } else
            null
    }

    private fun toPersonalDataRequest(personalData: PersonalData): PersonalDataRequest {
        val docType = personalData.docType.name
        val docSeries: String
        val docNumber: String
        // An empty document number replaces both series and number with "-".
        if (personalData.docNumber.isEmpty()) {
            docSeries = "-"
            docNumber = "-"
        } else {
            docSeries = personalData.docSeries
            docNumber = personalData.docNumber
        }
        val firstName = personalData.firstName
        val lastName = personalData.lastName
        val midName = personalData.midName
        val email = personalData.email
        val snils = personalData.snils
        val passengerType = personalData.passengerType.typeName

        // Unlike the benefit variant, this request carries no birthday, and its fields are
        // positional, so their order must match the PersonalDataRequest constructor.
        return PersonalDataRequest(
            firstName,
            lastName,
            midName,
            docType,
            docSeries,
            docNumber,
            email,
            snils,
            passengerType
        )
    }

    fun toOrderRequest(creatingOrderModel: CreatingOrderModel): OrderRequest {
        val ticketRequest = mutableListOf<TicketRequest>()
        // When ticketIdBy7000 is present it is indexed by passenger position and must be at least
        // as long as personalData; a null list leaves every ticket id null.
        for ((index, personalData) in creatingOrderModel.personalData.withIndex()) {
            val ticketId = creatingOrderModel.ticketIdBy7000?.get(index)
            // Route, tariff, train category, price and trip date are the same for every passenger,
            // and a null formatDate result becomes an empty string.
            ticketRequest += TicketRequest(
                type = creatingOrderModel.type.code,
                tariffId = creatingOrderModel.tariffId,
                fromStation = creatingOrderModel.fromStationId,
                toStation = creatingOrderModel.toStationId,
                date = formatDate(creatingOrderModel.date.toLocalDate()) ?: "",
                passenger = toPersonalDataRequest(personalData),
                trainCategoryId = creatingOrderModel.trainCategoryId,
                price = creatingOrderModel.priceBy7000,
                id = ticketId,
                beneficiary = toExpressBenefitRequest(
                    creatingOrderModel.benefit,
                    personalData.passengerType
                )
            )
        }

        // Every ticket is sent, so an empty personalData list gives an order with no tickets.
        return OrderRequest(
            tickets = ticketRequest,
            vendorType = creatingOrderModel.vendorType,
            vendorId = creatingOrderModel.vendorId,
            needInsurance = creatingOrderModel.needInsurance
        )
    }
}
