/*
 * Holds the state of one express-train booking and turns it into server requests and display
 * summaries. Callers fill it through scheduleFilter, the setters and selectCar (car pricing,
 * class, car and places, passengers, contacts) and then call createReservation. The returned
 * response must be handed back through setReservationResponse, since nothing here stores it. Once
 * stored, that response drives cancelReservation, buildReservedOrderSummary and
 * buildCreatingOrderModel; until then they fall back to no order id, a zero amount and an empty
 * place list. Server calls go through ReservationApi as RxJava Singles and Completables, and
 * booking-step changes are pushed through a PublishSubject.
 */
package app.repository

import app.error.ReservationApi
import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.share.PriceFormatter
import app.share.formatWithPattern
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.CarPricing
import io.welleria.android.timetable.data.entity.CarPricingRequest
import io.welleria.android.timetable.data.entity.CarScheme
import io.welleria.android.timetable.data.entity.ExpressGetBenefitsRequest
import io.welleria.android.timetable.data.entity.HoldPlacesRequest
import io.welleria.android.timetable.data.entity.ReservationCancelRequest
import io.welleria.android.timetable.data.entity.ReservationCreateRequest
import io.welleria.android.timetable.data.entity.ReservationCreateResponse
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.domain.model.ScheduleFilter
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import rail.ticket.BookingStep
import rail.ticket.ExpressClass
import rail.ticket.PassengerType
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpressBookingManager(private val expressApi: ReservationApi) {

    // Emits the menu item together with its two flags
    private val subject: io.reactivex.subjects.PublishSubject<Triple<BookingStep, Boolean, Boolean>> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Read-only view of the subject; a PublishSubject replays nothing, so a subscriber sees only
     * steps emitted after it subscribes.
     */
    val paymentSubject: io.reactivex.Observable<Triple<BookingStep, Boolean, Boolean>> get() = subject

    var scheduleFilter: ScheduleFilter = ScheduleFilter()
    /**
     * Replaced only by setCarPricing, since fetchCarPricing does not write it; supplies train
     * times, allowed document types and the car list used by filterCars and getCarPhotos.
     */
    private var carPricing: CarPricing = CarPricing()
    /**
     * Null until setCarType; filterCars compares each car's service class against its service
     * name.
     */
    private var carType: ExpressClass? = null

    private var car: CarPricing.Car = CarPricing.Car()
    /**
     * Explicit place numbers; buildPlaceRange reads its first and last entries when placeCount is
     * 0.
     */
    private var places: List<Int> = emptyList()
    /**
     * A non-zero count switches to count-only booking: the place range becomes 1 to 115, the price
     * multiplies by this count and the summary sets isWithoutScheme.
     */
    private var placeCount: Int = 0
    private var passengers: List<ExpressPersonalData> = emptyList()
    /**
     * Public list cleared by resetBooking and not otherwise read in this class.
     */
    var passengerItems = arrayListOf<ExpressPersonalData?>()
    private var email: String = ""
    private var phone: String = ""
    private val priceFormat = PriceFormatter.formatter

    private var reservationResponse :ReservationCreateResponse? = null

    val allowedDocumentTypes get() = carPricing.allowedDocumentTypes ?: emptyList()
    /**
     * Always false.
     */
    val isPlaceSelectionAllowed get() = false

    private fun isBusinessClass(car: CarPricing.Car) = ExpressClass.findByServiceName(car.serviceClass.orEmpty()) == ExpressClass.CLASS_BIZ

    /**
     * Writes into the shared passenger objects, so the summary's copied list sees the change:
     * STANDARD passengers get the car's minimum price, every other type zero, and each passenger
     * gets the car's class.
     */
    private fun updatePassengerPrices() {
        passengers.forEach { passenger ->
            passenger.price = priceFormat.format(if (passenger.passengerType == PassengerType.STANDARD) car.minPrice else BigDecimal.ZERO)
            passenger.classType = ExpressClass.findByServiceName(car.serviceClass.orEmpty())
        }
    }

    /**
     * Business class charges one minimum price whatever the head count; other classes multiply by
     * placeCount, or by the number of chosen places when placeCount is 0, less minusCountForPrice.
     * Example: minPrice 500, placeCount 0, three places, minus 1 gives 500 × 2 = 1000.
     */
    private fun calculatePrice(minusCountForPrice: Int): BigDecimal = car.minPrice * if (isBusinessClass(car)) {
        BigDecimal.ONE
    } else {
        if (placeCount == 0) BigDecimal(places.size - minusCountForPrice)
        else BigDecimal(placeCount - minusCountForPrice)
    }

    /**
     * Keeps only digits and '+', so "8 (900) 000-00-00" becomes "89000000000".
     */
    private fun digitsOnly(input: CharSequence): String = "[^0-9+]".toRegex().replace(input, "")

    /**
     * Replaces the first character with "+7": "89000000000" becomes "+79000000000"; an empty
     * string throws from substring.
     */
    private fun formatPhone(phone: String): String = "+7${phone.substring(1)}"

    /**
     * A BENEFICIARY_HELPER gets a fixed exemption code and IsAccompanying true; any other
     * passenger takes the benefit's express code. The snils and birthday come from the caller,
     * which in createReservation are the latest beneficiary's values.
     */
    private fun createPfrExemption(passenger: ExpressPersonalData, benefit: BenefitsResponse, snils: String, birthday: String): ReservationCreateRequest.Customer.PfrExemption {
        return ReservationCreateRequest.Customer.PfrExemption(
                ExemptionExpressCode = if(passenger.passengerType == PassengerType.BENEFICIARY_HELPER)2424 else benefit.expressCode,
                FirstName = passenger.firstName,
                SurName = passenger.lastName,
                Patronymic = passenger.midName,
                IdVer = "",
                IsAccompanying = passenger.passengerType == PassengerType.BENEFICIARY_HELPER,
                SnilsNumber = snils,
                BirthDate = formatBirthday(birthday).orEmpty()
        )
    }

    // Pads the list with copies of the first passenger until it matches the number of chosen places
    private fun buildPassengerList(): List<ExpressPersonalData> = passengers.toMutableList().apply {
        // Copies are inserted at index 1, so the first passenger repeats right after itself: [A,
        // B] with four places becomes [A, A, A, B]. At least one passenger is needed whenever
        // places outnumber passengers.
        if (places.size > size) {
            val count = places.size - size
            for (i in 1..count) add(1, this[0])
        }
    }

    /**
     * Count-only bookings span places 1 to 115; otherwise the range runs from the first to the
     * last list entry, not the minimum and maximum, and an empty list throws.
     */
    private fun buildPlaceRange(): ReservationCreateRequest.ReservationItem.PlaceRange {
        if (placeCount > 0) {
            return ReservationCreateRequest.ReservationItem.PlaceRange(from = 1, to = 115)
        }else{
            return ReservationCreateRequest.ReservationItem.PlaceRange(
                from = places.first().toInt(),
                to = places.last().toInt()
            )
        }

    }

    /**
     * Reads a dd.MM.yyyy date and rewrites it as midnight in the long pattern: "05.03.1990"
     * becomes "1990-03-05T00:00:00.0000000". Null gives null, and text that parse cannot read
     * throws ParseException.
     */
    private fun formatBirthday(date: String?): String? {
        date ?: return null
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"
        val stringFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return stringFormat.format(format.parse(date) ?: Date())
    }

    /**
     * The places argument becomes chosenPlaces, so the same builder serves both the pre-booking
     * summary and the reserved one. Missing train times fall back to now, which makes the duration
     * close to zero.
     */
    private fun buildOrderSummary(price: BigDecimal, places: List<Int>): ExpressBookingData {
        val departureDateTime = carPricing.trainInfo?.localDepartureDateTime ?: LocalDateTime.now()
        val arrivalDateTime = carPricing.trainInfo?.localArrivalDateTime ?: LocalDateTime.now()
        val timeDiff = Duration.between(departureDateTime, arrivalDateTime)

        // Must run before the passenger list is copied below so prices and class are current.
        updatePassengerPrices()

        return ExpressBookingData(
                date = formatWithPattern(scheduleFilter.date.atTime(0, 0, 0), "d MMMM, E"),
                depStation = scheduleFilter.depStation?.name.orEmpty(),
                destStation = scheduleFilter.destStation?.name.orEmpty(),
                departureTime = formatWithPattern(departureDateTime, "HH:mm"),
                arrivalTime = formatWithPattern(arrivalDateTime, "HH:mm"),
                diffMinutes = timeDiff.toMinutes(),
                trainNumber = scheduleFilter.trainNumber,
                phone = phone,
                email = email,
                passengers = ArrayList(passengers),
                classType = ExpressClass.findByServiceName(car.serviceClass.orEmpty()),
                carNumber = car.carNumber.toIntOrNull() ?: 0,
                carType = car.carType,
                chosenPlaces = places,
                price = priceFormat.format(price),
                isWithoutScheme = placeCount > 0
        )
    }

    fun setContacts(email: String, phone: String) {
        this.email = email; this.phone = phone
    }

    fun setCarPricing(carPricing: CarPricing) {
        this.carPricing = carPricing
    }

    fun setCarType(carType: ExpressClass) {
        this.carType = carType
    }

    fun setPassengers(passengers: List<ExpressPersonalData>) {
        this.passengers = passengers
    }

    fun setReservationResponse(reservationResponse: ReservationCreateResponse) {
        this.reservationResponse = reservationResponse
    }

    /**
     * placeCount > 0 puts pricing, the place range and the summary into count-only mode; otherwise
     * chosenPlaces is used.
     */
    fun selectCar(car: CarPricing.Car, chosenPlaces: List<Int>, placeCount: Int) {
        this.car = car
        this.places = chosenPlaces
        this.placeCount = placeCount
    }

    /**
     * Reads the response stored by setReservationResponse; with no order id it completes at once
     * and makes no server call.
     */
    fun cancelReservation(): io.reactivex.Completable = reservationResponse?.orderId?.let{
        expressApi.cancelReservation(ReservationCancelRequest(it))
    } ?: io.reactivex.Completable.complete()

    /**
     * Nothing is delivered when no one is subscribed.
     */
    fun  emitMenuItem(menuItem: BookingStep, nextEnabled:Boolean, previousEnabled:Boolean) {
        subject.onNext(Triple(menuItem, nextEnabled, previousEnabled) )
    }

    /**
     * Sends one reservation item for the selected car, with one customer and one passenger entry
     * per element of the padded passenger list; the response is returned but not stored.
     */
    fun createReservation(benefit: BenefitsResponse?): io.reactivex.Single<ReservationCreateResponse> {
        val emails = listOf(email)
        val phoneFormatted = digitsOnly(phone).let { formatPhone(it) }
        // Declared outside the loop so a beneficiary's SNILS and birthday carry over to helpers
        // listed after it; a helper listed before any beneficiary gets empty strings.
        var snils = ""
        var birthday = ""

        val customersList = mutableListOf<ReservationCreateRequest.Customer>()
        val passengersList = mutableListOf<ReservationCreateRequest.ReservationItem.Passenger>()

        // customerId is 1-based and links each Passenger to its Customer through
        // orderCustomerIndex.
        this.buildPassengerList().forEachIndexed { idx, passenger ->
            val customerId = idx + 1
            val bday = formatBirthday(passenger.birthday).orEmpty()
            val validTill = formatBirthday(passenger.documentValidTill)
            val docType = passenger.docType.docNumber
            // Spaces are removed from the document number before sending.
            val number = passenger.docValue.replace(" ", "")

            val customerData = ReservationCreateRequest.Customer(
                    birthday = bday,
                    citizenshipCode = passenger.citizenshipCode,
                    documentNumber = number,
                    documentType = docType,
                    documentValidTill = validTill,
                    firstName = passenger.firstName,
                    index = customerId,
                    lastName = passenger.lastName,
                    middleName = passenger.midName,
                    sex = passenger.expressCode
            )

            //Get pfr data for near beneficiary (for booking with benefits)
            benefit?.let {
                if (passenger.passengerType == PassengerType.BENEFICIARY) {
                    snils = passenger.snils
                    birthday = passenger.birthday
                }
                if (passenger.passengerType == PassengerType.BENEFICIARY||passenger.passengerType == PassengerType.BENEFICIARY_HELPER) customerData.pfrExemption = createPfrExemption(passenger = passenger, benefit = benefit, snils = snils, birthday = birthday)
            }

            customersList.add(customerData)
            // Category "3" for child passengers, "1" for all others.
            passengersList.add(ReservationCreateRequest.ReservationItem.Passenger(
                    category = if (passenger.isChildType) "3" else "1",
                    orderCustomerIndex = customerId
            ))
        }

        // Service class falls back to CLASS_3's name; the departure date is empty when the pricing
        // has no train info.
        val orderItems = listOf(ReservationCreateRequest.ReservationItem(
                carNumber = car.carNumber.toString(),
                carType = car.carType.toString(),
                departureDate = carPricing.trainInfo?.localDepartureDateTime?.let { formatWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss") }.orEmpty(),
                destinationCode = scheduleFilter.destStation?.expressId.toString(),
                index = 1,
                originCode = scheduleFilter.depStation?.expressId.toString(),
                passengers = passengersList,
                placeRange = buildPlaceRange(),
                serviceClass = car.serviceClass ?: ExpressClass.CLASS_3.serviceName,
                setElectronicRegistration = true,
                trainNumber = scheduleFilter.trainNumberForBooking
        ))

        return expressApi.createReservation(ReservationCreateRequest(
                contactEmails = emails,
                contactPhone = phoneFormatted,
                customers = customersList,
                reservationItems = orderItems
        ))
    }

    /**
     * Price is computed from the current car and place selection at call time.
     */
    fun getOrderSummary(minusCountForPrice: Int): ExpressBookingData = buildOrderSummary(calculatePrice(minusCountForPrice), places)

    fun buildReservedOrderSummary(): ExpressBookingData {
        // Places come from the first reservation result only; without a response the list is empty
        // and the price zero.
        val reservedPlaces = reservationResponse?.reservationResults?.firstOrNull()?.passengers?.map { it.places.toInt() }.orEmpty()
        val price = reservationResponse?.amount ?: BigDecimal.ZERO
        return buildOrderSummary(price, reservedPlaces)
    }

    /**
     * The result is only returned; pass it to setCarPricing so filterCars, getCarPhotos and the
     * summaries can see it.
     */
    fun fetchCarPricing(): io.reactivex.Single<CarPricing> = expressApi.getCarPricing(CarPricingRequest(
            destinationCode = scheduleFilter.destStation?.expressId.toString(),
            originCode = scheduleFilter.depStation?.expressId.toString(),
            departureDate = scheduleFilter.date.toString(),
            trainNumber = scheduleFilter.trainNumberForBooking
    ))

    /**
     * Keeps cars of the chosen class and, when useBenefit is set, only those whose bookingSystem
     * is "4"; with no cars loaded the result is empty.
     */
    fun filterCars(useBenefit: Boolean) = carPricing.cars?.filter {
        it.serviceClass == carType?.serviceName && (!useBenefit || (useBenefit && it.bookingSystem == "4"))
    } ?: emptyList()
    /**
     * Photos of the first car in that class, or an empty list.
     */
    fun getCarPhotos(classType: ExpressClass) = carPricing.cars?.filter { it.serviceClass == classType.serviceName }.let {
        it?.firstOrNull()?.photos  ?: emptyList()
    }

    fun fetchBenefits(birthday: String, snils: String) = expressApi.getExpressBenefits(ExpressGetBenefitsRequest(snils, birthday))
    /**
     * A missing hybridPrice reads as zero; text BigDecimal cannot parse throws
     * NumberFormatException.
     */
    fun parseFilterPrice(): BigDecimal = BigDecimal(scheduleFilter.hybridPrice ?: "0")

    fun fetchCarScheme(schemeKey: String) : io.reactivex.Single<CarScheme> = expressApi.getCarScheme(schemeKey)

    /**
     * Tickets use the same padded passenger list as createReservation, so their count matches the
     * reserved places. The amount, order id and customer ids come from the stored response, giving
     * zero or null without one. Missing stations give id -1, and the date joins the filter's date
     * with the current time.
     */
    fun buildCreatingOrderModel(benefit: BenefitsResponse?): CreatingOrderModel {
        val tickets = buildPassengerList().map { it.toTicketData(email) }
        val ids = reservationResponse?.customers?.map {it.orderCustomerId}
        return CreatingOrderModel(
                cost = reservationResponse?.amount ?: BigDecimal.ZERO,
                totalCost = reservationResponse?.amount ?: BigDecimal.ZERO,
                type = scheduleFilter.tripType,
                fromStationId = scheduleFilter.depStation?.expressId ?: -1,
                toStationId = scheduleFilter.destStation?.expressId ?: -1,
                fromStationName = scheduleFilter.depStation?.name.orEmpty(),
                toStationName = scheduleFilter.destStation?.name.orEmpty(),
                date = LocalDateTime.of(scheduleFilter.date, LocalTime.now()),
                trainCategoryId = scheduleFilter.currentTrainCategory.id,
                personalData = tickets,
                vendorType = "SevenThous",
                vendorId = reservationResponse?.orderId,
                priceBy7000 = BigDecimal.ZERO,
                ticketIdBy7000 = ids,
                fromStationHasWicketNFC = scheduleFilter.depStation?.hasWicketNFC ?: false,
                toStationHasWicketNFC = scheduleFilter.destStation?.hasWicketNFC ?: false,
                benefit = benefit
        )
    }

    /**
     * Missing stations are sent as -1.
     */
    fun fetchCampaign() = expressApi.getSeptemberCampaign(scheduleFilter.depStation?.expressId ?: -1, scheduleFilter.destStation?.expressId ?: -1)

    /**
     * Takes the train number from the selected car rather than the filter; the departure date is
     * empty without train info.
     */
    fun holdPlaces(): io.reactivex.Completable {
        return expressApi.holdPlaces(HoldPlacesRequest(
                trainNumber = car.trainNumber.orEmpty(),
                carNumber = car.carNumber,
                departureDate = carPricing.trainInfo?.localDepartureDateTime?.let { formatWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss") }.orEmpty(),
                places = places
        ))
    }

    /** Forgets the local booking (passengers, places, reservation); nothing is sent to the server. */
    fun resetBooking(): io.reactivex.Completable = io.reactivex.Completable.fromAction {
        // Runs only when the Completable is subscribed; car, pricing, class, filter and contacts
        // stay as they were.
        passengers = emptyList()
        passengerItems.clear()
        places = emptyList()
        placeCount = 0
        reservationResponse = null
    }

    /** True when a car of the chosen class can be booked with a benefit (see filterCars). */
    fun isBenefitApplicable(): Boolean = filterCars(true)?.isNotEmpty() == true

    companion object

}
