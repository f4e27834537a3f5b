/*
 * Shows the details of one express booking and passes the user's actions to a Moxy presenter.
 * newInstance stores the ticket data in the arguments. After injection in onAttach, onPostCreate
 * reads the data back and hands it to the presenter, which then calls showTicket and the other
 * view methods. showTicket fills the ticket, passenger, contact and order blocks, then shows or
 * hides action buttons by refund state and price. Each button click wired in setupViews goes
 * straight to one presenter method.
 */
package app.ticket

import app.timetable.main.NavigationIcon
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressBookingData
import app.express2.ExpressPersonalData
import extensions.hide
import extensions.setVisible
import extensions.show
import extensions.styleText
import app.model2.ShowTicketData
import app.passengers.ExpressPassengerAdapter
import app.share.PdfFileManager
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.custom.TipView
import io.welleria.android.timetable.presentation.express.showticket.ExpressShowTicketPresenter
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_express_show_ticket.*
import moxy.ktx.moxyPresenter
import javax.inject.Provider

class ExpressShowTicketFragment : BaseFragment(), ExpressShowTicketView {
    @Inject
    lateinit var presenterProvider: Provider<ExpressShowTicketPresenter>

    /**
     * The factory lambda reads the lateinit presenterProvider, so it needs the injection done in
     * onAttach first.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val adapter = ExpressPassengerAdapter(false, hasExtraInfo = true)

    private fun showPassengers(passengers: List<ExpressPersonalData>) {
        adapter.setItems(passengers, true)
        passengersRecycler.show()
    }

    /**
     * Turns a string of at least 11 characters, after an optional leading plus, into "+C OOO FFF
     * SS TT". For example, "12345678901" becomes "+1 234 567 89 01". Characters past the eleventh
     * are dropped, and shorter input comes back unchanged.
     */
    private fun String.formatPhone(): String {
        if (this.length < 11) return this

        var tempPhone = this
        if (tempPhone[0].toString() == "+") {
            tempPhone = tempPhone.substring(1)
        }
        // Removing the plus can leave fewer than 11 characters; in that case the original, plus
        // included, is returned.
        if (tempPhone.length < 11) return this

        val countryCode = tempPhone.substring(0, 1)
        val operatorCode = tempPhone.substring(1, 4)
        val firstPart = tempPhone.substring(4, 7)
        val secondPart = tempPhone.substring(7, 9)
        val thirdPart = tempPhone.substring(9, 11)

        return "+$countryCode $operatorCode $firstPart $secondPart $thirdPart"
    }

    private fun setupPassengerList() {
        passengersRecycler.adapter = adapter
        passengersRecycler.layoutManager = LinearLayoutManager(context)
    }

    // The value after the fixed-length label is set in bold
    private fun showContactInfo(data: ExpressBookingData) {
        var emailStr = getString(R.string.e_mail_of, data.email)
        // The bold start is a fixed offset of 10, so it lines up only while the resource's text
        // before the value keeps that length. The offsets 8, 13, 11 and 12 below work the same
        // way.
        e_mail.styleText(
            text = emailStr,
            focusStartIndex = 10,
            focusEndIndex = emailStr.length,
            typefaceId = R.font.roboto_bold
        )

        val phone = data.phone.formatPhone()
        // emailStr is reused here to hold the phone line.
        emailStr = getString(R.string.phone_of, phone)
        this.phone.styleText(
            text = emailStr,
            focusStartIndex = 8,
            focusEndIndex = emailStr.length,
            typefaceId = R.font.roboto_bold
        )
    }

    private fun showOrderInfo(data: ExpressBookingData) {
        var str = getString(R.string.order_number_of, data.orderNumber)
        order_number.styleText(
            text = str,
            focusStartIndex = 13,
            focusEndIndex = str.length,
            typefaceId = R.font.roboto_bold
        )
        str = getString(R.string.transaction_of, data.transaction)
        transaction.styleText(
            text = str,
            focusStartIndex = 11,
            focusEndIndex = str.length,
            typefaceId = R.font.roboto_bold
        )
        str = getString(R.string.order_date_of, data.createDateTime)
        order_date.styleText(
            text = str,
            focusStartIndex = 12,
            focusEndIndex = str.length,
            typefaceId = R.font.roboto_bold
        )
        str = getString(R.string.transporter_of, data.transporter)
        // The transporter line gets no bold span.
        transporter.text = str
    }

    private fun showTicketInfo(data: ExpressBookingData) {
        ticketsInfo.setTicketInfo(data)
        thanksTicketPrice.text = getString(R.string.thanks_ticket_price, data.price)
        var str = getString(R.string.ticket_paid, data.price)
        // Bold covers the last price.length + 2 characters of the formatted text. For example, a
        // 20-character string with price "500" is bold from index 15 to 20.
        paidPrice.styleText(
            text = str,
            focusStartIndex = str.length - data.price.length - 2,
            focusEndIndex = str.length,
            typefaceId = R.font.roboto_bold
        )
    }

    override fun showTicket(data: ExpressBookingData, isRefunded: Boolean) {
        showTicketInfo(data)
        showPassengers(data.passengers)
        showContactInfo(data)
        showOrderInfo(data)

        // A refunded ticket offers only deleting or buying again. Otherwise, if any passenger was
        // refunded, contacting support replaces sending the receipt.
        if (isRefunded) {
            delete.show()
            buyAgain.show()
            returnTickets.hide()
            e_registration_layout.hide()
        } else {
            val passengersWasRefunded = data.passengers.filter { it.wasRefund }
            if (passengersWasRefunded.isNotEmpty()) {
                contactSupport.show()
                sendReceipt.hide()
            }
        }

        // Free tickets: returning is hidden unless some passenger has a SNILS
        if (data.price.toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
            // The compareTo check above treats "0" and "0.00" both as zero, which equals would
            // not, because equals also compares scale. A price that is not a plain number makes
            // toBigDecimal throw NumberFormatException.
            val isNeedIdentify = data.passengers.any { it.snils.isNotEmpty() }
            if (!isNeedIdentify) {
                returnTickets.hide()
            }
        }
    }

    override fun onPostCreate() {
        arguments?.let {
            // Android 13 and newer use the typed getter; older versions cast. A missing or wrongly
            // typed value gives null, and then the presenter gets no data. The key must match the
            // one used in newInstance.
            val data: ShowTicketData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("SHOW_TICKET_KEY", ShowTicketData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("SHOW_TICKET_KEY") as? ShowTicketData
            }

            if (data != null) {
                presenter.setShowTicketData(data)
            }
        }
    }

    override fun showMessageRes(@StringRes messageRes: Int) {
        showSnackbar(base_content, messageRes)
    }

    override fun showProgress(visible: Boolean) {
        progress.setVisible(visible)
    }

    override fun showReceipt(receiptFile: File) {
        PdfFileManager.openPdf(requireActivity(), receiptFile)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so presenterProvider is set before the presenter is first
        // requested.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_show_ticket

    /**
     * Shows the fixed warning tip, then sets up the toolbar and the passenger list, then binds
     * each button to one presenter action.
     */
    override fun setupViews() {
        tip_view.showTip(
            TipView.TipType.WARNING_RED, getString(R.string.check_platform_and_way)
        )

        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        setupPassengerList()
        primary.setOnClickListener { presenter.downloadReceipt() }
        buyAgain.setOnClickListener { presenter.buyAgain() }
        sendReceipt.setOnClickListener { presenter.cancelReturn() }
        contactSupport.setOnClickListener { presenter.openContacts() }
        returnTickets.setOnClickListener { presenter.checkReturnAvailability() }
        delete.setOnClickListener { presenter.deleteTicket() }
    }

    companion object {
        /**
         * A null argument is still stored; onPostCreate then skips the presenter call.
         */
        fun newInstance(showTicketData: ShowTicketData?): ExpressShowTicketFragment {
            val fragment = ExpressShowTicketFragment()

            val args = Bundle().apply {
                putSerializable("SHOW_TICKET_KEY", showTicketData)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
