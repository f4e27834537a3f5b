/*
 * Moxy fragment wired in setupViews. The car arrows, passenger buttons, confirm button and seat
 * taps all call the presenter, which calls back the view methods below to fill the header, scheme
 * or counter and the chosen-places panel. Every lookup goes through requireView, so these
 * callbacks need the fragment's view to exist.
 */
package app.timetable.expressplaces

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressSeatViewData
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import express.CarComfortAdapter
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.CarScheme
import io.welleria.android.timetable.presentation.express.places.ExpressPlacesPresenter
import io.welleria.android.timetable.presentation.express.places.ExpressSchemeView
import io.welleria.android.timetable.presentation.onboarding.TutorialActivity
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass

/**
 * Seat choice for the selected car class: cars one by one with their amenities, the seat scheme
 * (or a passenger counter when the car has none) and the chosen places with their price.
 */
class ExpressPlacesFragment : BaseFragment(), ExpressPlacesView {

    @Inject
    lateinit var presenterProvider: Provider<ExpressPlacesPresenter>

    /**
     * The lambda runs only when Moxy needs a new presenter, so presenterProvider must already be
     * injected by then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val comfortAdapter = CarComfortAdapter()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is filled ahead of anything
        // the superclass does on attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_places

    override fun setupViews() {
        with(requireView().findViewById<RecyclerView>(R.id.car_comfort_layout)) {
            adapter = comfortAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<View>(R.id.previousCar).setOnClickListener { presenter.onPreviousCar() }
        requireView().findViewById<View>(R.id.nextCar).setOnClickListener { presenter.onNextCar() }
        requireView().findViewById<View>(R.id.minusButton).setOnClickListener { presenter.onRemovePassenger() }
        requireView().findViewById<View>(R.id.plusButton).setOnClickListener { presenter.onAddPassenger() }
        requireView().findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener { presenter.onConfirm() }
        // A method reference, so seat taps go straight to the presenter's onSeatClick with
        // whatever arguments the scheme view passes.
        requireView().findViewById<ExpressSchemeView>(R.id.schemeView).onSeatListener = presenter::onSeatClick
        // Loading starts after every listener is set, so any callbacks it causes meet views
        // already wired.
        presenter.loadCars()
    }

    /**
     * The scheme and the passenger counter exclude each other: true shows the scheme and hides the
     * counter with GONE, and false does the reverse.
     */
    override fun setSchemeAvailability(available: Boolean) {
        requireView().findViewById<View>(R.id.schemeView).visibility = if (available) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.counterLayout).visibility = if (available) View.GONE else View.VISIBLE
    }

    override fun updateCarScheme(scheme: CarScheme, items: List<ExpressSeatViewData>) {
        with(requireView().findViewById<ExpressSchemeView>(R.id.schemeView)) {
            screenWidth = resources.displayMetrics.widthPixels
            bind(scheme, items)
        }
    }

    override fun updateCarInfo(
        carNumber: Int,
        hasPrevious: Boolean,
        hasNext: Boolean,
        direction: String,
        serviceClass: ExpressClass,
        places: List<Int>,
        minPrice: String,
        options: List<CompartmentAmenity>
    ) {
        requireView().findViewById<TextView>(R.id.carNumber).text = getString(R.string.express_car_number_of, carNumber)
        requireView().findViewById<TextView>(R.id.carClass).text = getString(serviceClass.classType)
        requireView().findViewById<TextView>(R.id.carDirection).text = direction
        // Both the plural form and the number come from the free place count; for example, 3
        // places picks the form for three and fills in 3.
        requireView().findViewById<TextView>(R.id.freePlaces).text =
            resources.getQuantityString(R.plurals.express_free_places, places.size, places.size)
        requireView().findViewById<TextView>(R.id.minPrice).text = getString(R.string.express_price_from, minPrice)
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when there is no
        // previous or next car.
        requireView().findViewById<ImageView>(R.id.previousCar).visibility = if (hasPrevious) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.nextCar).visibility = if (hasNext) View.VISIBLE else View.INVISIBLE
        comfortAdapter.setItems(options)
    }

    override fun updateMinusPlusPanel(count: Int, minusActive: Boolean, plusActive: Boolean) {
        requireView().findViewById<TextView>(R.id.passengerCount).text = count.toString()
        // Disabled buttons do not fire their clicks, while the listeners from setupViews stay
        // attached.
        requireView().findViewById<View>(R.id.minusButton).isEnabled = minusActive
        requireView().findViewById<View>(R.id.plusButton).isEnabled = plusActive
    }

    /**
     * Declared with SkipStrategy in the view interface, so a tutorial request made while this
     * fragment is detached is not replayed later.
     */
    override fun showTutorial() {
        startActivity(Intent(requireContext(), TutorialActivity::class.java).apply {
            putExtra(TutorialActivity.TYPE_KEY, TutorialActivity.TYPE_EXPRESS_PLACES)
        })
    }

    /**
     * count, not title, chooses the texts: with 0 the no-places string shows and the price is
     * emptied. The confirm button follows enabled alone.
     */
    override fun updateChosenPlaces(title: String, count: Int, price: String, enabled: Boolean, updateSeats: Boolean) {
        requireView().findViewById<TextView>(R.id.chosenPlaces).text =
            if (count == 0) getString(R.string.express_no_places_chosen) else getString(R.string.express_chosen_places_of, title)
        requireView().findViewById<TextView>(R.id.chosenPrice).text =
            if (count == 0) "" else getString(R.string.express_price_of, price)
        requireView().findViewById<MaterialButton>(R.id.confirmButton).isEnabled = enabled
    }
}
