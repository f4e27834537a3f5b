/*
 * Shows stored passengers in a single-choice list and lets the user pick one, open passenger info
 * or add a passenger. newInstance packs the passenger info and type into arguments, and
 * onPostCreate reads them back for the presenter, which then drives the view through
 * showPassengers and showPassengerType. The confirm button starts hidden, appears only while the
 * adapter reports a selected item, and its click asks the presenter to confirm the selection.
 */
package app.sydelio

import app.timetable.main.NavigationIcon
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import app.passengers.ExpressPassengerAdapter
import app.ui.base.BaseFragment
import app.util2.hideKeyboard
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import extensions.hide
import extensions.setVisible
import extensions.show
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.sydelio.SydeLioPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import rail.ticket.PassengerType
import io.welleria.android.timetable.R.id as ViewIds
import javax.inject.Provider

class PassengersFragment : BaseFragment(), PassengersView {

    companion object {
        private const val PASSENGER_INFO_PARAM = "passenger_info"
        private const val PASSENGER_TYPE_PARAM = "passenger_type"

        fun newInstance(
            passengerInfo: ExpressPassengerInfoData,
            passengerType: PassengerType
        ) =
            PassengersFragment().apply {
                // Both values are stored as Serializable, so onPostCreate must read them back
                // under the same keys and types.
                arguments = Bundle().apply {
                    putSerializable(PASSENGER_INFO_PARAM, passengerInfo)
                    putSerializable(PASSENGER_TYPE_PARAM, passengerType)
                }
            }
    }

    /**
     * The factory lambda reads presenterProvider, so injection in onAttach must happen before the
     * presenter is first accessed.
     */
    private val presenter: SydeLioPresenter by
        MoxyKtxDelegate(
            mvpDelegate,
            "${SydeLioPresenter::class.java.name}.presenter"
        ) { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<SydeLioPresenter>

    private val passengersAdapter = ExpressPassengerAdapter(hasCheckBox = true, checkBoxHasSingleMode = true)

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills presenterProvider before the base class's attach
        // logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        hideKeyboard(activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_passengers_list

    override fun onPostCreate() {
        // With null arguments nothing reaches the presenter; a missing key or a value of another
        // type makes the !! throw.
        arguments?.let { bundle ->
            val passengerInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(PASSENGER_INFO_PARAM, ExpressPassengerInfoData::class.java)
            } else {
                bundle.getSerializable(PASSENGER_INFO_PARAM) as? ExpressPassengerInfoData
            }!!
            val passengerType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(PASSENGER_TYPE_PARAM, PassengerType::class.java)
            } else {
                bundle.getSerializable(PASSENGER_TYPE_PARAM) as? PassengerType
            }!!
            presenter.setPassengerInfo(passengerInfo, passengerType)
        }
    }

    override fun setupViews() {
        setupPassengersList()

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)

        // The toolbar container is shown and the bottom layout hidden; the confirm button stays
        // hidden until a passenger is checked.
        val placeholder = requireView().findViewById<View>(ViewIds.toolbar_layout)
        placeholder.show()

        val list = requireView().findViewById<LinearLayout>(ViewIds.bottomLayout)
        list.hide()

        val confirmButton = requireView().findViewById<MaterialButton>(ViewIds.arrange)
        confirmButton.hide()

        requireView().findViewById<TextView>(ViewIds.addPassengerDataTitle).text = getString(R.string.passengers_data)
        // Both cards call openPassengerInfo; the add card passes true, the data card uses the
        // default.
        requireView().findViewById<CardView>(ViewIds.addPassengerDataCard).setOnClickListener { view -> onArrangeClicked(view) }
        requireView().findViewById<CardView>(ViewIds.addPassengerCard).setOnClickListener { view -> onAddClicked(view) }
        confirmButton.setOnClickListener { view -> onSearchClicked(view) }
    }

    private fun setupPassengersList() {
        requireView().findViewById<RecyclerView>(ViewIds.passengersRecycler).adapter =  passengersAdapter
        requireView().findViewById<RecyclerView>(ViewIds.passengersRecycler).layoutManager = LinearLayoutManager(context)

        passengersAdapter.setOnItemClickListener {
            presenter.editPassenger(it)
        }
        // This runs on every checkbox change, so unchecking the last item hides the confirm button
        // again.
        passengersAdapter.setOnCheckedChangeListener {
                val button = requireView().findViewById<MaterialButton>(ViewIds.arrange)
                button.setVisible(passengersAdapter.getSelectedCount() > 0)
        }
    }

    private fun onArrangeClicked(view: View) {
        presenter.openPassengerInfo()
    }

    private fun onAddClicked(view: View) {
        presenter.openPassengerInfo(true)
    }

    private fun onSearchClicked(view: View) {
        presenter.confirmSelection()
    }

    override fun showPassengers(passengers: List<ExpressPersonalData>, isPassengersOptional: Boolean) {
        // An empty list leaves the title and list visibility as it was; the empty-state error is
        // hidden either way.
        if (passengers.isNotEmpty()) {
            requireView().findViewById<TextView>(ViewIds.passengersTitle).setVisible(true)
            requireView().findViewById<RecyclerView>(ViewIds.passengersRecycler).setVisible(true)
        }
        requireView().findViewById<TextView>(ViewIds.passengers_empty_error).setVisible(false)
        // Single checkbox mode allows at most one passenger to be selected.
        passengersAdapter.setItems(passengers)
    }

    override fun showPassengerType(passengerType: PassengerType) {
        // Only BENEFICIARY_HELPER relabels the confirm button; other types keep the layout's text.
        if (passengerType == PassengerType.BENEFICIARY_HELPER) {
            val confirmButton = requireView().findViewById<MaterialButton>(ViewIds.arrange)
            confirmButton.text = getString(R.string.add)
        }
    }
}
