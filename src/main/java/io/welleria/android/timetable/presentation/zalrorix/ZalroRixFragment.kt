/*
 * Shows the details of a ticket that is not yet activated, a horizontal list of activation
 * tutorials and an activate button, and acts as the passive view for ZalroRixPresenter. The ticket
 * arrives in the fragment arguments under ORDER_TICKET_KEY. onPostCreate hands it to the presenter
 * and creates the tutorial adapter, and the presenter then calls back showDetails and
 * showTutorialType. Tapping activate goes to the presenter. If the date is still valid, it asks
 * for the camera permission through showLoading; otherwise it shows an error dialog through
 * hideProgress. The dialog and the permission subscription are kept in fields so they can be
 * dismissed and disposed along with the fragment's view and lifecycle.
 */
package io.welleria.android.timetable.presentation.zalrorix

import app.zalrorix.TutorialAdapter
import app.zalrorix.TutorialView
import android.Manifest
import android.os.Build
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import io.reactivex.disposables.CompositeDisposable
import views.ViewUtils
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import logging.Logger
import app.model2.ShowTicketData
import moxy.presenter.InjectPresenter
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import app.timetable.main.NavigationIcon
import app.share.formatDateTime

class ZalroRixFragment : BaseFragment(), TutorialView {
    @InjectPresenter
    lateinit var presenter: ZalroRixPresenter

    /**
     * Created in onPostCreate and attached to the list in showDetails; it forwards a click on a
     * tutorial item, with its type and number, to the presenter.
     */
    lateinit var adapter: TutorialAdapter

    /**
     * The invalid-date dialog currently on screen, kept so that hideContent and onDestroyView can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Holds the camera permission subscription so that onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.fragment_activate_ticket

    override fun setupViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .let {
                setToolBar(it, NavigationIcon.BACK_BUTTON)
                setTitleRes(R.string.mainSettingsTickets)
            }
    }

    override fun showDetails(ticket: ShowTicketData) {
        // Ticket
        when (ticket.tripType) {
            // Trip types other than ONE_WAY and TWO_WAY leave the segment label as the layout
            // defines it.
            TripType.ONE_WAY ->
                requireView().findViewById<TextView>(R.id.ticketTripSegment).text =
                    getString(R.string.buyTicketSegment0)

            TripType.TWO_WAY ->
                requireView().findViewById<TextView>(R.id.ticketTripSegment).text =
                    getString(R.string.buyTicketSegment1)

            else -> {}
        }
        requireView().findViewById<TextView>(R.id.ticketDeparture).text = ticket.departureStation
        requireView().findViewById<TextView>(R.id.ticketDestination).text =
            ticket.destinationStation
        requireView().findViewById<TextView>(R.id.ticketTrain).text =
            (getString(R.string.train_number, ticket.ticketNumber))
        requireView().findViewById<TextView>(R.id.ticketTariff).text = ticket.tariffName
        requireView().findViewById<TextView>(R.id.ticketActivateDate).text =
            getString(
                R.string.pay_date_format,
                formatDateTime(ticket.date, "dd MMMM yyyy")
            )

        requireView().findViewById<MaterialButton>(R.id.activate_ticket).setOnClickListener {
            presenter.onActivateClick()
        }

        // The snap helper aligns a tutorial card to the start edge after each scroll, and
        // setHasFixedSize tells the list that adapter changes do not alter its own size.
        requireView().findViewById<RecyclerView>(R.id.tutorial_recycler_view).let { rv ->
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = adapter
            rv.setHasFixedSize(true)
            GravitySnapHelper(Gravity.START).attachToRecyclerView(rv)
        }
    }

    /**
     * Swaps the loading indicator for the tutorial list once the presenter has resolved the
     * tutorial type.
     */
    override fun showTutorialType(tutorialType: TutorialType) {
        ViewUtils.show(requireView().findViewById(R.id.tutorial_recycler_view))
        ViewUtils.hide(requireView().findViewById(R.id.tutorial_loading))
        adapter.setTutorialType(tutorialType)
    }

    /**
     * Requests the camera permission. If it is granted, the presenter opens the scanner; if it is
     * refused, the presenter shows the activation info message; an error is only logged.
     */
    override fun showLoading() {
        disposables.add(
            presenter.requestPermission(Manifest.permission.CAMERA)
                .subscribe({ result ->
                    if (result.granted) {
                        presenter.navigateToActivation()
                    } else {
                        presenter.showActivateInfo()
                    }
                }, {
                    Logger.tag("ZalroRix").e(it, "Failed requesting camera permission")
                })
        )
    }

    /**
     * Shows the invalid-date error dialog. Confirming it and dismissing it both go through the
     * presenter, which comes back to hideContent to close it.
     */
    override fun hideProgress() {
        dialog = this.showAlertDialog(
            R.string.error,
            R.string.not_valid_activate_date,
            positiveText = R.string.ok,
            positiveListener = { _, _ ->
                presenter.onInvalidDateConfirmed()
            }
        )
        dialog?.setOnDismissListener { presenter.onInvalidDateDismissed() }
        dialog?.show()
    }

    /**
     * pageNumber carries a string resource id, which is shown as a snackbar over the main content.
     */
    override fun showPage(pageNumber: Int) {
        val mainLayout = requireView().findViewById<LinearLayout>(R.id.base_content)
        showSnackbar(mainLayout, pageNumber)
    }

    override fun hideContent() {
        dialog?.dismiss()
    }

    /**
     * Hides the tutorial list, its loading indicator and the activate button; the presenter calls
     * this once the activation date has passed.
     */
    override fun setArrowVisible(visible: Boolean) {
        ViewUtils.gone(requireView().findViewById(R.id.tutorial_recycler_view))
        ViewUtils.gone(requireView().findViewById(R.id.tutorial_loading))
        ViewUtils.gone(requireView().findViewById(R.id.activate_ticket))
    }

    override fun onPostCreate() {
        arguments?.let {
            // The typed getSerializable is available since API 33
            val showTicketData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ORDER_TICKET_KEY, ShowTicketData::class.java)
            else
                it.getSerializable(ORDER_TICKET_KEY) as? ShowTicketData
            // The ticket must be in the arguments under ORDER_TICKET_KEY, and it has to be set
            // before the presenter's onFirstViewAttach reads it.
            presenter.setTicketData(showTicketData!!)
            adapter = TutorialAdapter { type, number ->
                presenter.onTicketInstructionClicked(type, number)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a late permission result from reaching the presenter after the
        // fragment is destroyed.
        disposables.dispose()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter from the list and drops the dialog so that neither is held past the
        // destroyed view.
        requireView().findViewById<RecyclerView>(R.id.tutorial_recycler_view).adapter = null
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        const val ORDER_TICKET_KEY = "ORDER_TICKET_KEY"
    }
}
