/*
 * Screen that shows a booking for checking, with its passenger list and ticket details, and sends
 * Continue and Back clicks to its presenter. Dagger injects the provider in onAttach. The Moxy
 * delegate then gets the presenter from that provider. The presenter pushes passengers and ticket
 * info back through the view methods.
 */
package app.checkbooking

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import app.passengers.ExpressPassengerAdapter
import app.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.checkbooking.ExpressCheckBookingPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_express_check_booking.*
import moxy.ktx.MoxyKtxDelegate

class ExpressCheckBookingFragment : BaseFragment(), ExpressCheckBookingView {

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<ExpressCheckBookingPresenter>

    /**
     * The fixed tag lets Moxy find the same presenter again; the provider is called only when no
     * presenter exists for this tag.
     */
    private val presenter: ExpressCheckBookingPresenter by MoxyKtxDelegate(
        mvpDelegate, ExpressCheckBookingPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    /**
     * The adapter is made once per fragment and is reused by every recycler view this fragment
     * builds.
     */
    private val ticketsAdapter: ExpressPassengerAdapter = ExpressPassengerAdapter(
        false, isCheckBooking = true
    )

    override fun showPassengers(passengers: List<ExpressPersonalData?>) {
        // Null entries are dropped, so a list of [a, null, b] shows two rows.
        ticketsAdapter.setItems(passengers.filterNotNull(), false);
    }


    override fun showTicketInfo(data: ExpressBookingData) {
        tickets_info.setTicketInfo(data);
        price.text = getString(R.string.thanks_ticket_price, data.price)
        class_type.text = getString(data.classType.classType)
        // Chosen places are shown as one comma-separated string, so places 3 and 7 give "3, 7".
        places_indexes.text = data.chosenPlaces.joinToString(", ")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before anything can
        // ask the delegate for the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun initRecyclerView() {
        with(rcvTickets) {
            adapter = ticketsAdapter
            layoutManager = LinearLayoutManager(this@ExpressCheckBookingFragment.context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    override fun getLayoutId() = R.layout.fragment_express_check_booking

    /**
     * Called by the base fragment; the recycler view and the click handlers are set up here.
     */
    override fun setupViews() {
        initRecyclerView()
        continueButton.setOnClickListener { presenter.onContinueClick(); }
        backButton.setOnClickListener { presenter.onBackClick()}
    }
}
