/*
 * Lists the car classes for an express booking and routes the user's choice. On the first attach
 * it fetches car pricing once and caches the cars and the hybrid flag. showCarTypes then rebuilds
 * the rows from this cache, both after loading and whenever the benefit toggle changes. The result
 * is one row per ExpressClass that has a car with places. When the benefit is on, the list keeps
 * only classes with a car whose booking system is "4". A no-place row is added for hybrid trains.
 * Selecting a regular class stores it and opens seat selection, while the no-place classes either
 * open the general ticket purchase or do nothing.
 */
package io.welleria.android.timetable.presentation.express.cartypes

import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.checkout.SettingsInteractor
import app.checkout.SettingsUseCase
import app.drawer.BaseDrawerScreen
import app.drawer.BuyTicketScreen
import app.drawer.ExpressPlacesDrawerScreen
import app.drawer.ClassTypeDrawerScreen
import app.drawer.DrawerScreenController
import app.error.Result
import app.express2.ExpressCarTypeViewData
import app.share.ResourceProvider
import express.ExpressCarTypesView
import io.welleria.android.timetable.data.entity.CarPricing
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import rail.ticket.BookingStep
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ExpressCarTypesPresenter(
    private val expressUseCase: ExpressUseCase,
    private val benefitUseCase: BenefitsUseCase,
    private val settingsUseCase: SettingsInteractor,
    private val tutorialUseCase: SettingsUseCase,
    private val router: BaseDrawerScreen,
    private val mainRouter: DrawerScreenController,
    private val analytics: TicketAnalyticsReporter,
    private val rm: ResourceProvider
) : BasePresenter<ExpressCarTypesView>() {
    // When the train is hybrid, a no-place car type is appended to the list
    private var hybrid = false

    /**
     * Taken from isPendingSync on attach and used only for the first build after loading. Later
     * toggles pass their value directly and do not update this field.
     */
    private var benefitAvailable = false

    /**
     * Cached pricing, so that toggling the benefit rebuilds the list without a new request. The
     * list stays empty until loading succeeds, so an early toggle shows nothing.
     */
    private var cars = emptyList<CarPricing.Car>()

    override fun attachView(view: ExpressCarTypesView) {
        super.attachView(view)
        expressUseCase.setBookingStep(BookingStep.CLASS)
        benefitAvailable = benefitUseCase.isPendingSync()
        viewState.setCheckedState(benefitUseCase.isPendingSync())
    }

    fun showBeneficiaryInfo() {
        // Missing texts fall back to empty strings, so the bottom sheet still opens.
        val title = settingsUseCase.benefits.beneficiary_text_title ?: ""
        val description = settingsUseCase.benefits.beneficiary_text ?: ""
        viewState.showBottomSheet(title, description)
    }

    fun openCarInfo(carType: ExpressCarTypeViewData) {
        router.navigateTo(ClassTypeDrawerScreen(carType.serviceClass.serviceName))
    }

    /**
     * The no-place classes never reach setCarType. One of them opens the ticket purchase screen in
     * the main router with the current schedule filter, and the other is ignored.
     */
    fun onCarTypeSelected(carType: ExpressCarTypeViewData) {
        if (carType.serviceClass == ExpressClass.CLASS_NO_PLACE_NOT_BUY)
            return

        if (carType.serviceClass == ExpressClass.CLASS_NO_PLACE_BUY) {
            mainRouter.navigateToScreen(
                    BuyTicketScreen(
                    scheduleFilter = expressUseCase.getScheduleFilter()
                )
            )
            return
        }

        expressUseCase.setCarType(carType.serviceClass)
        router.navigateTo(ExpressPlacesDrawerScreen())
    }

    fun onBenefitToggled(bool: Boolean) {
        benefitUseCase.setCompleted(bool)
        showCarTypes(cars, hybrid, bool)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportExpressCarTypeScreen()

        // Clears the benefit draft before the pricing request starts.
        benefitUseCase.resetDraft()

        val disposable = expressUseCase.getCarPricing2()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .subscribe({ carPricing ->
                viewState.showContent()
                // A null car list or a missing train info counts as no cars and not hybrid.
                cars = carPricing.cars ?: emptyList()
                hybrid = carPricing.trainInfo?.isHybrid ?: false

                showCarTypes(cars, hybrid, benefitAvailable)

            }) { error ->
                viewState.showContent()
                viewState.showStatus(Result.toErrorType(error).messageId)
                Logger.d(error)
            }

        addDisposable(disposable)

        // The tutorial opens only when isSoundEnabled is false, and enableVibration is called
        // before it is shown.
        if (!tutorialUseCase.isSoundEnabled()) {
            tutorialUseCase.enableVibration()
            viewState.openTutorial()
        }
    }

    private fun showCarTypes(cars: List<CarPricing.Car>, hybrid: Boolean, isBenefits: Boolean) {
        val carTypes = ArrayList<ExpressCarTypeViewData>()

        // Rows follow the declaration order of ExpressClass, not the order of cars in the
        // response.
        for (carType in ExpressClass.values()) {
            val carTypeData = buildCarType(cars, carType)

            if (carTypeData == null || isBenefits && !hasBookableCar(cars, carType)) {
                continue
            }

            carTypes.add(carTypeData)
        }

        if (hybrid) {
            carTypes.add(createNoPlaceCarType())
        }

        viewState.showCarTypes(carTypes)
    }

    private fun buildCarType(cars: List<CarPricing.Car>, expressClassType: ExpressClass): ExpressCarTypeViewData? {
        val serviceClass = expressClassType.serviceName

        // A class is shown only if at least one of its cars has placeQuantity above 0. For
        // example, cars of the class with 0 and 3 places still qualify.
        val hasFreePlaces = cars.any { car -> car.serviceClass == serviceClass && car.placeQuantity > 0 }
        if (!hasFreePlaces) {
            return null
        }

        // The minimum price and the description come from the first car of the class, even if that
        // car has no places.
        cars.first { car -> car.serviceClass == serviceClass }.apply {
            val minPrice = minPrice
            // Counts comma-separated entries per car and sums them over the class. For example,
            // "1,2" and "7" give 2 + 1 = 3, and a null list counts as 0.
            val freePlaces = cars.filter { it.serviceClass == serviceClass }
                    .map { (it.freePlaces?.split(",")?.size ?: 0) }
                    .sum()
            val description = carDescription ?: ""

            // The LinkedHashSet removes duplicates across cars. Because the outer loop runs over
            // the amenity enum, the order follows that enum. Keys that are null or not numbers are
            // compared as 0.
            val amenities = LinkedHashSet<CompartmentAmenity>()
            for (amenity in CompartmentAmenity.values()) {
                cars.filter { it.serviceClass == serviceClass }
                        .forEach { car ->
                            car.railwayCarComfortOptions.forEach { option ->
                                if (amenity.id == (option.key?.toIntOrNull() ?: 0)) {
                                    amenities.add(amenity)
                                }
                            }
                        }
            }

            return ExpressCarTypeViewData(minPrice, freePlaces, description, expressClassType, amenities.toList())
        }
    }

    /**
     * The buying variant is chosen only when the departure station is known and has a wicket. The
     * row uses the total price from the use case, reports 0 free places, and takes its description
     * from a resource.
     */
    private fun createNoPlaceCarType(): ExpressCarTypeViewData {
        val station: LocalStation? = expressUseCase.getScheduleFilter().depStation
        val classType =
                if (station != null && station.hasWicket)
                    ExpressClass.CLASS_NO_PLACE_BUY
                else
                    ExpressClass.CLASS_NO_PLACE_NOT_BUY

        return ExpressCarTypeViewData(expressUseCase.getTotalPrice(), 0, rm.getString(classType.classDesc), classType)
    }

    private fun hasBookableCar(cars: List<CarPricing.Car>, expressClassType: ExpressClass): Boolean {
        val serviceClass = expressClassType.serviceName
        // Compares bookingSystem with the string "4" exactly, so no number parsing is done.
        return cars.any { it.serviceClass == serviceClass && it.bookingSystem == "4" }
    }
}
