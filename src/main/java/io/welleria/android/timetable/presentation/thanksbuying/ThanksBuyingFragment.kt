/*
 * Presents one purchased ticket together with its follow-up actions. newInstance puts the
 * ShowTicketData into the arguments under SHOW_TICKET_KEY, onPostCreate reads it back for the
 * presenter, and setupViews routes every button click to a presenter method. The presenter then
 * drives the screen through the StationTimesView methods below, most of which find their view with
 * requireView, so they must not run once the view is gone. The fragment's own state is the last
 * dialog it opened, which onDestroyView dismisses after calling presenter.onBack.
 */
package io.welleria.android.timetable.presentation.thanksbuying

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.model2.ShowTicketData
import app.share.FavoriteTimeFormatter
import app.share.formatWithPattern
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.StationTime
import moxy.presenter.InjectPresenter
import rail.ticket.PassengerType
import schedule.StationTimesView

/**
 * Shown after a ticket is bought. ThanksBuyingPresenter checks the order, then this screen shows
 * the ticket, the activation buttons it allows, the bonuses and the next trains on the route.
 */
class ThanksBuyingFragment : BaseFragment(), StationTimesView {

    /**
     * Filled in by ThanksBuyingFragment$$PresentersBinder under the name "presenter". Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ThanksBuyingPresenter

    /**
     * Holds only the most recently created dialog; each method that shows a dialog overwrites it.
     */
    private var dialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_thanks_buying

    @Suppress("DEPRECATION")
    override fun onPostCreate() {
        // The presenter reads the ticket on its first attach, so it is handed over here, before
        // onStart attaches the view.
        arguments?.let {
            // API 33 and later use the typed overload. Older versions use the untyped one, where a
            // value of another type becomes null through the safe cast. A missing or mistyped
            // ticket then makes the !! throw NullPointerException, while null arguments skip the
            // block entirely.
            val showTicketData = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(SHOW_TICKET_KEY, ShowTicketData::class.java)
            } else {
                it.getSerializable(SHOW_TICKET_KEY) as? ShowTicketData
            }!!
            presenter.setTicketData(showTicketData)
        }
    }

    override fun setupViews() {
        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.HAMBURGER)
        setTitleRes(R.string.thanks_buying_title, false)
        // The buttons only forward clicks. Which of them are visible is set later by showTimetable
        // and setFavoriteChecked.
        requireView().findViewById<Button>(R.id.thanksActivateButton).setOnClickListener { presenter.onZalroRixClick() }
        requireView().findViewById<Button>(R.id.thanksNfcButton).setOnClickListener { presenter.onNfcClick() }
        requireView().findViewById<Button>(R.id.thanksQrButton).setOnClickListener { presenter.openEditTicket() }
        requireView().findViewById<Button>(R.id.thanksInfoButton).setOnClickListener { presenter.showBriveLia() }
        requireView().findViewById<Button>(R.id.thanksMyTicketsButton).setOnClickListener { presenter.goToMyTickets() }
        requireView().findViewById<Button>(R.id.thanksBuyButton).setOnClickListener { presenter.openFavoritesAdd() }
        requireView().findViewById<Button>(R.id.thanksCashbackButton).setOnClickListener { presenter.onPrimaryClick() }
        // A back press on this screen leaves to My Tickets (for paid orders) instead of going back
        // to the payment screens.
        presenter.onPaymentFinished()
    }

    override fun onDestroyView() {
        presenter.onBack()
        // Dismissing and clearing the dialog here keeps it from outliving the view it was shown
        // over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun setLoading(loading: Boolean) {
        // Uses the screen-wide spinner thanksProgress; the schedule has its own spinner, driven by
        // setRefreshing.
        requireView().findViewById<ProgressBar>(R.id.thanksProgress).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.thanksScheduleProgress).visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun setFavoriteEnabled(enable: Boolean) {
        // The presenter turns this on while the order or the ticket list is being requested.
        setLoading(enable)
    }

    override fun setFavoriteChecked(checked: Boolean) {
        // checked: the user has a cashback card, so the cashback screen is offered.
        requireView().findViewById<Button>(R.id.thanksCashbackButton).visibility = if (checked) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        // showProgress and hideProgress drive only the schedule spinner and leave thanksProgress
        // to setLoading.
        setRefreshing(true)
    }

    override fun hideProgress() {
        setRefreshing(false)
    }

    override fun showNotification(subtitle: String?, message: String?) {
        // subtitle: bonuses earned with this ticket; message: the bonuses the card has spent.
        val earned = requireView().findViewById<TextView>(R.id.thanksBonusEarned)
        // A null subtitle leaves the text null. The next line hides the view both for null and for
        // an empty string, so an empty subtitle is formatted but never seen.
        earned.text = subtitle?.let { getString(R.string.thanks_buying_bonus_earned, it) }
        earned.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val spent = requireView().findViewById<TextView>(R.id.thanksBonusSpent)
        spent.text = message?.let { getString(R.string.thanks_buying_bonus_spent, it) }
        spent.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showTimetable(show: ShowTicketData, passengerType: PassengerType, showZalroRixView: Boolean,
                               isOfflineMode: Boolean, showNfcButton: Boolean) {
        // Makes the content visible again after an earlier hideContent.
        requireView().findViewById<View>(R.id.thanksContent).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.thanksRoute).text = "${show.departureStation} — ${show.destinationStation}"
        // Lines are joined with newlines after nulls and empty strings are dropped. Nulls come
        // from a STANDARD passenger or a missing date or price. For example, a STANDARD ticket
        // with a null or empty tariff name and no price yields two lines: the ticket type name and
        // the date as dd.MM.yyyy.
        requireView().findViewById<TextView>(R.id.thanksTicketInfo).text = listOfNotNull(
            show.ticketTypeName,
            show.tariffName,
            when (passengerType) {
                PassengerType.BENEFICIARY -> getString(R.string.label_benefit)
                PassengerType.BENEFICIARY_HELPER -> getString(R.string.benefitscal_helper)
                PassengerType.STANDARD -> null
            },
            show.date?.formatWithPattern("dd.MM.yyyy"),
            show.price?.let { getString(R.string.thanks_ticket_price, it) }
        ).filter { it.isNotEmpty() }.joinToString("\n")
        // The offline notice and the activation and NFC buttons follow the presenter's flags. The
        // QR button depends only on the ticket.
        requireView().findViewById<TextView>(R.id.thanksOffline).visibility = if (isOfflineMode) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.thanksActivateButton).visibility = if (showZalroRixView) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.thanksNfcButton).visibility = if (showNfcButton) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.thanksQrButton).visibility = if (show.isScannable()) View.VISIBLE else View.GONE
    }

    override fun showStations(stations: MutableList<StationTime>) {
        // Showing the times hides the unavailable notice, the reverse of showScheduleUnavailable.
        // Whichever of the two was called last decides what is seen.
        requireView().findViewById<TextView>(R.id.thanksScheduleUnavailable).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.thanksSchedule).text = FavoriteTimeFormatter(requireContext()).formatTimes(stations, true)
    }

    override fun showError() {
        showSnackbar(requireView(), R.string.error)
    }

    override fun clearStations() {
        requireView().findViewById<TextView>(R.id.thanksSchedule).text = null
    }

    override fun hideContent() {
        requireView().findViewById<View>(R.id.thanksContent).visibility = View.GONE
    }

    override fun showScheduleUnavailable() {
        // Old times are cleared first so they don't appear beside the unavailable notice.
        clearStations()
        requireView().findViewById<TextView>(R.id.thanksScheduleUnavailable).visibility = View.VISIBLE
    }

    override fun showEnableNfcDialog() {
        // The positive button only opens the system NFC settings screen.
        dialog = createAlertDialog(
            titleRes = R.string.alert,
            descriptionRes = R.string.nfc_turn_on_device_text,
            positiveButtonTitleRes = R.string.ok,
            negativeButtonTitleRes = R.string.no,
            positiveButtonClickListener = { _, _ -> startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) })
        dialog?.show()
    }

    override fun showZalroRixConfirmation() {
        // Activation goes ahead only through the positive button, which calls
        // openPaymentOrTutorial.
        dialog = createAlertDialog(
            descriptionRes = R.string.thanks_buying_activate_confirm,
            positiveButtonTitleRes = R.string.yes,
            negativeButtonTitleRes = R.string.no,
            positiveButtonClickListener = { _, _ -> presenter.openPaymentOrTutorial() })
        dialog?.show()
    }

    override fun showStationIndex(index: Int) {
        // index: a string resource the presenter wants shown.
        showSnackbar(requireView(), index)
    }

    override fun clearSelection() {
        // Nothing on this screen is selectable.
    }

    override fun showEmptyState() {
        // The ticket's date has not come yet, so it can't be activated.
        showSnackbar(requireView(), R.string.not_valid_activate_date)
    }

    override fun showRouteDetails() {
        showSnackbar(requireView(), R.string.thanks_buying_order_error)
    }

    companion object {

        private const val SHOW_TICKET_KEY = "SHOW_TICKET_KEY"

        /**
         * This is the only path in this file that puts the ticket into the arguments. onPostCreate
         * expects it there under SHOW_TICKET_KEY.
         */
        fun newInstance(showTicketData: ShowTicketData): ThanksBuyingFragment {
            val bundle = Bundle()
            val f = ThanksBuyingFragment()
            bundle.putSerializable(SHOW_TICKET_KEY, showTicketData)
            f.arguments = bundle
            return f
        }
    }
}
