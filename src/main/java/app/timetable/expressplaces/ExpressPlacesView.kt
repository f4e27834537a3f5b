package app.timetable.expressplaces

import app.express2.ExpressSeatViewData
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.CarScheme
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass

/**
 * Seat choice in one car: car header, seat scheme or a passenger counter where the car has no
 * scheme, and the chosen places with their price. Written from its presenter's calls and its view
 * state (ExpressPlacesViewState).
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ExpressPlacesView : BaseMvpView {

    fun setSchemeAvailability(available: Boolean)

    fun updateCarScheme(scheme: CarScheme, items: List<ExpressSeatViewData>)

    fun updateCarInfo(
        carNumber: Int,
        hasPrevious: Boolean,
        hasNext: Boolean,
        direction: String,
        serviceClass: ExpressClass,
        places: List<Int>,
        minPrice: String,
        options: List<CompartmentAmenity>
    )

    fun updateMinusPlusPanel(count: Int, minusActive: Boolean, plusActive: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showTutorial()

    fun updateChosenPlaces(title: String, count: Int, price: String, enabled: Boolean, updateSeats: Boolean)
}
