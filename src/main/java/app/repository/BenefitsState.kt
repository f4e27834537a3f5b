/*
 * Holds the in-memory state of one benefit application: passenger and ticket data, the benefits
 * response, and flags for the document check and for escort and express requests and acceptance.
 * Callers fill it through setters as the flow goes on, read it back with getters, and call reset
 * to start over. Nothing is persisted, so the state lasts only as long as this instance. It also
 * forwards benefit lookups and order-info requests to the API.
 */
package app.repository

import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse
import io.welleria.android.timetable.data.entity.BenefitsResponse
import app.express2.ExpressPersonalData
import app.error.ReservationApi
import app.error.TimetableApi
import io.reactivex.Single

class BenefitsState(
  private val api: TimetableApi,
  private val expressApi: ReservationApi
) {
  private var passengerData: ExpressPersonalData? = null
  private var ticketData: ExpressPersonalData? = null
  private var benefits: BenefitsResponse? = null

  private var documentsChecked: Boolean = false
  private var escortRequested: Boolean = false
  private var expressRequested: Boolean = false
  private var escortAccepted: Boolean = false
  private var expressAccepted: Boolean = false
  private var escortConfirmed: Boolean = false

  fun reset() {
    passengerData = null
    ticketData = null
    benefits = null

    documentsChecked = false
    escortRequested = false
    escortConfirmed = false
    expressRequested = false

    escortAccepted = false
    expressAccepted = false
  }

  fun setPassengerData(passengerData: ExpressPersonalData) {
    this.passengerData = passengerData
  }

  fun setTicketData(ticketData: ExpressPersonalData) {
    this.ticketData = ticketData
  }

  fun setBenefits(benefits: BenefitsResponse?) {
    this.benefits = benefits
  }

  fun getPassengerData(): ExpressPersonalData? {
    return passengerData
  }

  fun getTicketData(): ExpressPersonalData? {
    return ticketData
  }

  fun getBenefitsResponse(): BenefitsResponse? {
    return benefits
  }

  fun isDocumentsChecked(): Boolean {
    return documentsChecked
  }

  fun setDocumentsChecked(documentsChecked: Boolean) {
    this.documentsChecked = documentsChecked
  }

  fun setEscortRequested(escortRequested: Boolean) {
    this.escortRequested = escortRequested
  }

  fun setExpressRequested(expressRequested: Boolean) {
    this.expressRequested = expressRequested
  }

  fun confirmEscort() {
    escortAccepted = true
  }

  fun confirmExpress() {
    expressAccepted = true
  }

  fun isEscortRequested(): Boolean {
    return escortRequested
  }

  fun isExpressRequested(): Boolean {
    return expressRequested
  }

  fun isEscortConfirmed(): Boolean {
    // Reads escortAccepted, which only confirmEscort sets to true.
    return escortAccepted
  }

  fun isExpressAccepted(): Boolean {
    return expressAccepted
  }

  fun isEscortAvailable(): Boolean {
    // Returns false while no benefits response is set or after setBenefits(null).
    return benefits?.escortAvailable ?: false
  }

  fun canRequestEscort(): Boolean {
    // All three conditions must hold. For example, if escort is available and requested but
    // setTicketData was never called, this returns false.
    return isEscortAvailable() && isEscortRequested() && getTicketData() != null
  }

  fun getBenefits(
    birthday: String?,
    snils: String,
    saleDateTime: String?,
    ticketNumber: Int?
  ): Single<List<BenefitsResponse>> {
    // A null birthday or sale date is sent as an empty string, and ticketNumber stays nullable.
    return api.getPfrBenefits(birthday.orEmpty(), snils, saleDateTime.orEmpty(), ticketNumber)
  }

  fun getBenefitOrderInfo(orderId: Long): Single<BenefitOrderInfoResponse> {
    return api.getBenefitOrderInfo(orderId)
  }
}
