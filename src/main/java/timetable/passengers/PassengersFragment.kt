/*
 * Shows the list of express passengers on a shared passenger layout and hides that layout's bottom
 * block and arrange button. Dagger fills presenterProvider in onAttach. The Moxy delegate then
 * uses the provider to create the presenter under a key built from the presenter class name, which
 * ties the instance to this fragment's MVP delegate. setupViews wires the list, the toolbar and
 * two action cards, and item and card clicks are all forwarded to the presenter. The presenter
 * sends data back through showPassengers.
 */
package timetable.passengers

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressPersonalData
import io.welleria.android.timetable.R.id as ViewIds
import app.passengers.ExpressPassengerAdapter
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import extensions.hide
import extensions.setVisible
import extensions.show
import app.util2.hideKeyboard

import com.google.android.material.button.MaterialButton

import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.passengers.PassengersPresenter

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.MoxyKtxDelegate

class PassengersFragment : BaseFragment(), PassengersView {

    @Inject
    lateinit var presenterProvider: Provider<PassengersPresenter>

    private val presenter: PassengersPresenter
            by MoxyKtxDelegate(mvpDelegate, PassengersPresenter::class.java.name + ".presenter") { presenterProvider.get() }

    private val adapter = ExpressPassengerAdapter()

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach follows the dagger-android order for fragments, so
        // presenterProvider is set before the presenter delegate first reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open soft keyboard when the view is destroyed, so the keyboard does not stay
        // over the next screen.
        hideKeyboard()
    }

    private fun hideKeyboard() = activity.hideKeyboard()

    override fun getLayoutId() = R.layout.fragment_express_passengers_list

    override fun setupViews() {
        setupPassengersList()

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolBar(toolbar, NavigationIcon.HAMBURGER)

        val toolbarLayout = requireView().findViewById<View>(ViewIds.toolbar_layout)
        toolbarLayout.show()

        // This screen does not use the shared layout's bottom block or arrange button, so both are
        // hidden.
        val cardView = requireView().findViewById<LinearLayout>(ViewIds.bottomLayout)
        cardView.hide()

        val addPassengerBtn = requireView().findViewById<MaterialButton>(ViewIds.arrange)
        addPassengerBtn.hide()

        val titleTv = requireView().findViewById<TextView>(ViewIds.passengersTitle)
        titleTv.text = getString(R.string.passengers)

        requireView().findViewById<CardView>(ViewIds.firstActionCard).setOnClickListener {
            presenter.navigateToPassengers()
        }

        // This card makes the same navigation call as the first card, but with the flag set to
        // true.
        requireView().findViewById<CardView>(ViewIds.secondActionCard).setOnClickListener {
            presenter.navigateToPassengers(true)
        }
    }

    private fun setupPassengersList() {
        val passengersList = requireView().findViewById<RecyclerView>(ViewIds.passengersRecycler)
        passengersList.adapter = adapter
        passengersList.layoutManager = LinearLayoutManager(context)
        // Tapping a row passes that passenger to the presenter so it can be edited.
        adapter.setOnItemClickListener { passenger ->
            presenter.navigateToEditPassenger(passenger)
        }
    }

    override fun showPassengers(passengers: List<ExpressPersonalData>) {
        // The title and list are made visible only when there are passengers. An empty list leaves
        // their visibility as the layout or an earlier call set it.
        if (passengers.isNotEmpty()) {
            requireView().findViewById<TextView>(ViewIds.passengersTitle).setVisible(true)
            requireView().findViewById<RecyclerView>(ViewIds.passengersRecycler).setVisible(true)
        }
        // The empty-state error is hidden on every call, even for an empty list, and the adapter
        // always receives the new items.
        requireView().findViewById<TextView>(ViewIds.passengers_empty_error).setVisible(false)
        adapter.setItems(passengers)
    }
}
