/*
 * Gives callers ExpressBookingManager's express booking flow: car pricing and schemes, price
 * summaries, benefits, passenger slots, reservation creation and holding, and a booking-step
 * stream. Most methods delegate directly. getCarPricing2 and createExpressBooking also store their
 * network results in the manager before emitting them. Passenger slots are an ArrayList that may
 * hold nulls; they are read, replaced by position and written back. setBookingStep and updateData
 * feed emitMenuItem, and getPaymentStatus exposes the manager's Triple stream.
 */
package app.checkout

import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.repository.ExpressBookingManager
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.CarPricing
import io.welleria.android.timetable.data.entity.CarScheme
import io.welleria.android.timetable.data.entity.ReservationCreateResponse
import io.welleria.android.timetable.data.entity.SeptemberCampaignResponse
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import rail.ticket.BookingStep
import rail.ticket.ExpressClass
import java.math.BigDecimal

class ExpressUseCase(
    private val expressRepository: ExpressBookingManager
) {
    /**
     * The pricing is stored only when the Single succeeds and is subscribed. An error skips
     * setCarPricing and reaches the subscriber.
     */
    fun getCarPricing2(): Single<CarPricing> {
        return expressRepository.fetchCarPricing()
            .flatMap { carPricing ->
                expressRepository.setCarPricing(carPricing)
                Single.just(carPricing)
            }
    }

    fun getCars(useBenefit: Boolean): List<CarPricing.Car> {
        return expressRepository.filterCars(useBenefit)
    }

    /**
     * minusCountForPrice defaults to 0 and goes straight to getOrderSummary, which decides how it
     * changes the summary.
     */
    fun calculatePriceForAdultsCount(minusCountForPrice: Int = 0): ExpressBookingData {
        return expressRepository.getOrderSummary(minusCountForPrice)
    }

    fun getTotalPrice(): BigDecimal {
        return expressRepository.parseFilterPrice()
    }

    fun getPriceModel(): ExpressBookingData {
        return expressRepository.buildReservedOrderSummary()
    }

    fun loadBenefits(birthday: String, snils: String): Single<List<BenefitsResponse>> {
        return expressRepository.fetchBenefits(birthday, snils)
    }

    /**
     * Drops null slots, so indexes shift: slots [A, null, B] give [A, B], with B at 1 instead of
     * 2. Do not pass these indexes to replacePassengerItems.
     */
    fun getPassengerItems(): ArrayList<ExpressPersonalData> {
        val result = ArrayList<ExpressPersonalData>()
        expressRepository.passengerItems.forEach {
            if (it != null) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * position indexes the raw slot list including nulls, as getPersonalData returns it.
     * ArrayList.set throws IndexOutOfBoundsException outside 0 until size, and a null argument
     * leaves that slot null.
     */
    fun replacePassengerItems(position: Int, expressPersonalData: ExpressPersonalData?) {
        val passengersSnapshot = expressRepository.passengerItems
        passengersSnapshot[position] = expressPersonalData
        // Writes the whole list back through the manager's passengerItems property.
        savePassengerItems(passengersSnapshot)
    }

    fun savePassengerItems(passengerItems: ArrayList<ExpressPersonalData?>) {
        expressRepository.passengerItems = passengerItems
    }

    fun getScheduleFilter(): ScheduleFilter {
        return expressRepository.scheduleFilter
    }

    fun selectCar(car: CarPricing.Car, chosenPlaces: List<Int>, calculatedPerons: Int) {
        expressRepository.selectCar(car, chosenPlaces, calculatedPerons)
    }

    fun getBuildingSchemeByKey(schemeKey: String): Single<CarScheme> {
        return expressRepository.fetchCarScheme(schemeKey)
    }

    fun getCarPhotos(classType: ExpressClass): List<String> {
        return expressRepository.getCarPhotos(classType)
    }

    fun loadSeptemberCampaign(): Single<SeptemberCampaignResponse> {
        return expressRepository.fetchCampaign()
    }

    fun cleanupExpressBooking(): Completable {
        return expressRepository.cancelReservation()
    }

    /**
     * setBookingStep and updateData call emitMenuItem on the same manager that owns this subject.
     */
    fun getPaymentStatus(): Observable<Triple<BookingStep, Boolean, Boolean>> {
        return expressRepository.paymentSubject
    }

    /**
     * With no arguments this sends UNDEFINED, true, false.
     */
    fun setBookingStep(
        menuItem: BookingStep = BookingStep.UNDEFINED,
        value: Boolean = true,
        paymentSuccess: Boolean = false
    ) {
        expressRepository.emitMenuItem(menuItem, value, paymentSuccess)
    }

    /**
     * On success the response is stored with setReservationResponse before it is emitted; errors
     * skip the store.
     */
    fun createExpressBooking(benefit: BenefitsResponse?): Single<ReservationCreateResponse> {
        return expressRepository.createReservation(benefit)
            .flatMap { reservationCreateResponse ->
                expressRepository.setReservationResponse(reservationCreateResponse)
                Single.just(reservationCreateResponse)
            }
    }

    fun holdPlace(): Completable {
        return expressRepository.holdPlaces()
    }

    /** force: the step menu shows; reset: the toolbar turns white (see setBookingStep). */
    fun updateData(force: Boolean, reset: Boolean = false) {
        // Always sends BookingStep.UNDEFINED, with force as value and reset as paymentSuccess.
        setBookingStep(value = force, paymentSuccess = reset)
    }

    fun cancelBooking(): Completable {
        return expressRepository.resetBooking()
    }

    fun getBuildCreateOrder(benefit: BenefitsResponse?): CreatingOrderModel {
        return expressRepository.buildCreatingOrderModel(benefit)
    }

    /**
     * Returns the raw slot list, nulls included, unlike getPassengerItems.
     */
    fun getPersonalData(): ArrayList<ExpressPersonalData?> {
        return expressRepository.passengerItems
    }

    fun setTickets(passengers: List<ExpressPersonalData>) {
        expressRepository.setPassengers(passengers)
    }

    fun getSelectedPlaces(): List<Int> {
        return expressRepository.allowedDocumentTypes
    }

    fun setCarType(carType: ExpressClass) {
        expressRepository.setCarType(carType)
    }

    fun setContacts(email: String, phone: String) {
        expressRepository.setContacts(email, phone)
    }

    fun setScheduleFilter(scheduleFilter: ScheduleFilter) {
        expressRepository.scheduleFilter = scheduleFilter
    }

    fun isBenefitApplicable(): Boolean {
        return expressRepository.isBenefitApplicable()
    }
}
