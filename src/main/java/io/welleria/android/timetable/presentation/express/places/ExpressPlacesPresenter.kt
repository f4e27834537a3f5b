/*
 * Drives the express seat-selection screen: it loads a list of cars and shows one at a time by
 * currentIndex. Seats are picked in one of two ways: a plus/minus counter (selectedCount) or taps
 * on the car scheme (selectedPlaces). Both ways push the chosen places and a total price to the
 * view, and switching cars clears both. Most methods read cars[currentIndex], so they rely on
 * loadCars having filled a non-empty list. onConfirm hands the car, place numbers and count to the
 * express use case, then navigates to the passengers list.
 */
package io.welleria.android.timetable.presentation.express.places

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.timetable.expressplaces.ExpressPlacesView
import io.welleria.android.timetable.data.entity.CarPricing
import io.welleria.android.timetable.presentation.base.BasePresenter
import app.order.SeatLayoutMapper
import moxy.InjectViewState
import app.drawer.BaseDrawerScreen
import app.drawer.PassengersListDrawerScreen
import app.share.PriceFormatter
import app.express2.ExpressSeatViewData
import rail.ticket.BookingStep
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass
import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.ExpressPassengerStore
import app.checkout.ExpressUseCase
import app.checkout.SettingsUseCase
import java.math.BigDecimal
import java.text.DecimalFormat

@InjectViewState
class ExpressPlacesPresenter(
    private val tutorialUseCase: SettingsUseCase,
    private val benefitUseCase: BenefitsUseCase,
    private val expressUseCase: ExpressUseCase,
    private val expressPassengersUseCase: ExpressPassengerStore,
    private val expressMapper: SeatLayoutMapper,
    private val router: BaseDrawerScreen,
    private val analytics: TicketAnalyticsReporter
) : BasePresenter<ExpressPlacesView>() {

    /**
     * Index into cars of the car on screen; changed only by onNextCar and onPreviousCar.
     */
    private var currentIndex = 0
    /**
     * Passenger count chosen with the plus/minus counter, separate from seats chosen by tapping.
     */
    private var selectedCount = 0
    private val maxPlaces = 4
    private var cars: List<CarPricing.Car> = emptyList()
    /**
     * Place numbers tapped on the scheme, kept sorted so the first and last elements are the ends
     * of the range.
     */
    private val selectedPlaces = ArrayList<Int>()

    /**
     * The tutorial is shown only when isVibrationEnabled returns false, and enableAutoUpdate is
     * called before it is shown.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analytics.reportSeatSelectionScreen()

        if (!tutorialUseCase.isVibrationEnabled()) {
            tutorialUseCase.enableAutoUpdate()
            viewState.showTutorial()
        }
    }

    /**
     * Runs on every attach, not only the first, so coming back to this screen resets the booking
     * step and drops stored passengers.
     */
    override fun attachView(view: ExpressPlacesView) {
        super.attachView(view)
        expressUseCase.setBookingStep(BookingStep.PLACES)
        expressPassengersUseCase.clearPassengers()
    }

    fun onAddPassenger() {
        // The counter is capped both by maxPlaces and by the number of comma-separated free places
        // in the current car.
        if (selectedCount < maxPlaces && selectedCount < countFreePlaces()) {
            analytics.reportSeatSelectionPlusPassenger()
            selectedCount++
            updatePassengerCount()
        }
    }

    fun onRemovePassenger() {
        // Keeps the counter from going below zero.
        if (selectedCount == 0) return
        analytics.reportSeatSelectionMinusPassenger()
        selectedCount--
        updatePassengerCount()
    }

    fun onNextCar() {
        // Changing car drops any selection, because place numbers belong to the previous car.
        if (currentIndex == cars.size - 1) return
        analytics.reportNextCarClick()
        currentIndex++
        clearSelection()
        updateViewState()
        updateCarScheme()
    }

    fun onPreviousCar() {
        if (currentIndex == 0) return
        analytics.reportPreviousCarClick()
        currentIndex--
        clearSelection()
        updateViewState()
        updateCarScheme()
    }

    fun onConfirm() {
        if (selectedCount > 0) {
            // Assign next available free places when using counter
            for (i in 0 until selectedCount) {
                // Counter mode takes the first selectedCount free places in list order, e.g. free
                // "5, 7, 9" with count 2 adds 5 and 7; the count never exceeds the number of
                // entries, so the index stays in range.
                selectedPlaces.add(getFreePlaceNumbers()[i])
            }
        }
        // A copy is passed, so the clear on the next line does not empty the list the use case
        // received.
        expressUseCase.selectCar(cars[currentIndex], ArrayList(selectedPlaces), selectedCount)
        clearSelection()
        router.navigateToScreen(PassengersListDrawerScreen())
    }

    // Returns 1 when the seat got selected, 0 when it got deselected and -1 when the click is rejected
    fun onSeatClick(seat: ExpressSeatViewData): Int {
        analytics.reportSeatClick()
        // A title that is not a number becomes -1.
        val placeNumber = seat.title.toIntOrNull() ?: -1
        return if (selectedPlaces.contains(placeNumber)) {
            // Deselecting is allowed only at an end of the range; business class then clears the
            // whole selection.
            if (isSelectedEnd(placeNumber)) {
                if (getServiceClass() == ExpressClass.CLASS_BIZ) selectedPlaces.clear()
                else selectedPlaces.remove(placeNumber)
                updateSeatSelection()
                0
            }
            else -1
        } else if (canSelectPlace(placeNumber)) {
            // Business class selects every free place of the car at once, whatever seat was
            // tapped.
            if (getServiceClass() == ExpressClass.CLASS_BIZ) {
                selectedPlaces.addAll(getFreePlaceNumbers())
                selectedPlaces.sort()
            } else {
                selectedPlaces.add(placeNumber)
                selectedPlaces.sort()
            }
            updateSeatSelection()
            1
        } else {
            -1
        }
    }

    /**
     * Resets both selection modes and blanks the summary without redrawing seats.
     */
    private fun clearSelection() {
        selectedPlaces.clear()
        selectedCount = 0
        viewState.updateChosenPlaces("", 0, "", enabled = false, updateSeats = false)
    }

    fun loadCars() {
        cars = expressUseCase.getCars(benefitUseCase.isPendingSync())
        // With no cars the view is left untouched.
        if (cars.isEmpty()) return
        updateViewState()
        updateCarScheme()
    }

    private fun updateViewState() {
        val carNumber = getCarNumberInt()
        val hasPrevious = currentIndex != 0
        val hasNext = currentIndex < cars.size - 1
        val direction = getDirectionOfTravel()
        val serviceClass = getServiceClass()
        val places = getFreePlaceNumbers()
        val minPrice = priceFormat.format(getCurrentMinPrice())
        val options = collectComfortOptions()

        viewState.updateCarInfo(carNumber, hasPrevious, hasNext, direction, serviceClass, places, minPrice, options)
    }

    private fun updatePassengerCount() {
        // Business class prices the whole selection at one minimum price; otherwise price times
        // count, e.g. 1500 × 3 = 4500. The plus button state checks only maxPlaces, while
        // onAddPassenger also caps at the number of free places.
        val totalPrice =
            if (getServiceClass() == ExpressClass.CLASS_BIZ) getCurrentMinPrice()
            else getCurrentMinPrice().multiply(BigDecimal(selectedCount))
        viewState.updateChosenPlaces(
            selectedCount.toString(),
            selectedCount,
            priceFormat.format(totalPrice),
            enabled = selectedCount > 0,
            updateSeats = false
        )
        viewState.updateMinusPlusPanel(
            selectedCount,
            minusActive = selectedCount > 0,
            plusActive = selectedCount < maxPlaces
        )
    }

    private fun updateSeatSelection() {
        // Same pricing as the counter but by tapped seat count; updateSeats is true so the view
        // refreshes seat icons.
        val totalPrice =
            if (getServiceClass() == ExpressClass.CLASS_BIZ) getCurrentMinPrice()
            else getCurrentMinPrice().multiply(BigDecimal(selectedPlaces.size))
        viewState.updateChosenPlaces(
            selectedPlaces.joinToString(", "),
            selectedPlaces.size,
            priceFormat.format(totalPrice),
            enabled = selectedPlaces.size > 0,
            updateSeats = true
        )
    }

    private fun updateCarScheme() {
        // Without a scheme key the scheme is hidden and nothing is requested.
        if (cars[currentIndex].railwayCarSchemeKey == null) {
            viewState.setSchemeAvailability(available = false)
            return
        }

        // The scheme loads on the io scheduler and is delivered on the main thread; the
        // subscription is registered with the base presenter, and any error hides the scheme.
        addDisposable(
            expressUseCase.getBuildingSchemeByKey(cars[currentIndex].railwayCarSchemeKey.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { scheme ->
                        viewState.setSchemeAvailability(available = true)
                        viewState.updateCarScheme(
                            scheme,
                            expressMapper.buildSeats(
                                scheme.seats ?: emptyList(),
                                getFreePlaceNumbers(),
                                getServiceClass(),
                                getCurrentMinPrice()
                            )
                        )
                    },
                    { viewState.setSchemeAvailability(available = false) }
                )
        )
    }

    private fun collectComfortOptions(): List<CompartmentAmenity> {
        val result = ArrayList<CompartmentAmenity>()
        // Collects amenities whose id equals any option key parsed as an Int, in
        // CompartmentAmenity.values() order; a null or non-numeric key counts as 0, and repeated
        // keys add the amenity again.
        CompartmentAmenity.values().forEach { amenity ->
            cars[currentIndex].railwayCarComfortOptions.forEach { option ->
                if (amenity.id == (option.key?.toIntOrNull() ?: 0)) result.add(amenity)
            }
        }
        return result
    }

    /**
     * Read from the first car, so one class applies to every car in the list.
     */
    private fun getServiceClass(): ExpressClass =
        ExpressClass.findByServiceName(cars.first().serviceClass.orEmpty())

    private fun getCarNumberInt(): Int = cars[currentIndex].carNumber.toIntOrNull() ?: 0

    private fun getDirectionOfTravel(): String = cars[currentIndex].directionOfTravel.orEmpty()

    /**
     * Strips spaces before splitting, e.g. "3, 4,10" gives [3, 4, 10]; each entry must be numeric,
     * and null gives an empty list.
     */
    private fun getFreePlaceNumbers(): List<Int> = cars[currentIndex].freePlaces
        ?.replace(" ", "")
        ?.split(",")
        ?.map { it.toInt() }
        .orEmpty()

    /**
     * Counts entries without parsing them; null gives 0.
     */
    private fun countFreePlaces(): Int = cars[currentIndex].freePlaces
        ?.split(",")
        .orEmpty()
        .size

    private fun getCurrentMinPrice(): BigDecimal = cars[currentIndex].minPrice

    /**
     * Allows up to maxPlaces seats. When something is already selected and the car has more than 8
     * free places, a new seat must lie within one of the current range, e.g. with [5, 6] only 4
     * through 7 pass.
     */
    private fun canSelectPlace(placeNumber: Int): Boolean {
        return if (selectedPlaces.size < maxPlaces) {
            if (selectedPlaces.size > 0 && getFreePlaceNumbers().size > 8) {
                val startPos = selectedPlaces[0] - 1
                val endPos = selectedPlaces[selectedPlaces.size - 1] + 1
                placeNumber <= endPos && startPos <= placeNumber
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Under the same more-than-8 rule, only the first or last selected seat may be removed, e.g.
     * with [4, 5, 6] only 4 or 6; otherwise any selected seat may be removed.
     */
    private fun isSelectedEnd(placeNumber: Int): Boolean =
        !(selectedPlaces.size > 0 && getFreePlaceNumbers().size > 8) ||
            placeNumber == selectedPlaces[0] ||
            placeNumber == selectedPlaces[selectedPlaces.size - 1]

    companion object {

        private val priceFormat: DecimalFormat = PriceFormatter.formatter
    }
}
