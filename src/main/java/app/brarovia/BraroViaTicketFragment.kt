/*
 * Each start hands the ticket's barcode bytes and PDF417 data to NfcTicketManager, and each stop
 * withdraws them. Only the first Read result of that stream is handled, on the main thread. The
 * trip-type click is reported in both modes, and then exit mode just closes the screen. In the
 * other modes the ticket is saved with its PDF data, its button is activated, the server is told
 * of an NFC activation, and navigation moves to the tickets list and the ticket summary. Arguments
 * come from newInstance and are read in onPostCreate, before setupViews uses them.
 */
package app.brarovia

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.TicketAnalyticsReporter
import app.checkout.TicketActivationInteractor
import app.drawer.DrawerScreenController
import app.drawer.MyTicketsDrawerScreen
import app.drawer.TicketSummaryScreen
import app.model2.ShowTicketData
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.ActivationStatusRequest
import io.welleria.android.timetable.data.source.local.constants.TripType
import logging.Logger
import spay.nfc.NfcTicketManager
import spay.nfc.TicketResult
import javax.inject.Inject

/**
 * NFC ticket screen opened by ShowTicketDrawerScreen (activation, reactivation or exit at the
 * wicket). While it is shown, the ticket is handed to the card-emulation session
 * (NfcTicketManager, answered by NfcValidationService); once the reader has read it, the ticket is
 * stored as activated and the server told (or, in exit mode, the exit is done), and the ticket is
 * shown again.
 */
open class BraroViaTicketFragment : BaseFragment() {

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var ticketsUseCase: TicketActivationInteractor

    @Inject
    lateinit var analytics: TicketAnalyticsReporter

    /**
     * These are set in onPostCreate and must be filled before setupViews runs, including in
     * subclasses that call super.setupViews.
     */
    protected lateinit var showTicketData: ShowTicketData
    protected var isReactivation = false
    protected var isExitMode = false

    /**
     * Holds the single NFC subscription. onStop clears it rather than disposing it, so onStart can
     * add a new one on the next start.
     */
    private val nfcRequest = CompositeDisposable()

    override fun getLayoutId() = R.layout.fragment_brarovia_ticket

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Suppress("DEPRECATION")
    override fun onPostCreate() {
        val args = requireArguments()
        // Android 13 and later use the typed getSerializable, while older versions cast the
        // result. Either way, a missing or wrongly typed SHOW_TICKET_KEY makes the !! throw, so
        // the fragment has to be built through newInstance.
        showTicketData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("SHOW_TICKET_KEY", ShowTicketData::class.java)
        } else {
            args.getSerializable("SHOW_TICKET_KEY") as? ShowTicketData
        }!!
        isReactivation = args.getBoolean("IS_REACTIVATION")
        isExitMode = args.getBoolean("IS_EXIT_MODE")
    }

    override fun setupViews() {
        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.BACK_BUTTON)
        setTitleRes(if (isExitMode) R.string.brarovia_exit_title else R.string.activate_by_nfc)
        requireView().findViewById<TextView>(R.id.braroViaRoute).text =
            getString(R.string.brarovia_route, showTicketData.departureStation, showTicketData.destinationStation)
        requireView().findViewById<TextView>(R.id.braroViaHint)
            .setText(if (isExitMode) R.string.brarovia_exit_hint else R.string.brarovia_activate_hint)
        requireView().findViewById<View>(R.id.braroViaCancel).setOnClickListener { router.exit() }
    }

    /**
     * Results other than Read are filtered out, and firstElement ends the subscription after the
     * first Read. onTicketRead therefore runs at most once per start.
     */
    override fun onStart() {
        super.onStart()
        // The ticket is offered to the reader only while this screen is shown.
        nfcRequest.add(NfcTicketManager.requestTicket(requireActivity(), showTicketData.barcodeBytes, ticketPdfData())
            .filter { it is TicketResult.Read }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTicketRead() })
    }

    override fun onStop() {
        // The subscription is cleared before the ticket data is withdrawn.
        nfcRequest.clear()
        NfcTicketManager.clearTicketData()
        super.onStop()
    }

    /** The PDF417 data the ticket screen shows: the stored code, else trip code and barcode bytes. */
    private fun ticketPdfData(): ByteArray? = showTicketData.pdfData?.takeIf { it.isNotEmpty() }
        ?: showTicketData.barcodeBytes?.let { (showTicketData.qrForwardData ?: "").toByteArray(Charsets.UTF_8) + it }

    private fun onTicketRead() {
        // The click is reported before the exit-mode check, so reads at the exit are counted as
        // well. Any trip type other than ONE_WAY counts as a round trip.
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportOneWayNfcPassClick()
        } else {
            analytics.reportRoundTripNfcPassClick()
        }
        if (isExitMode) {
            Logger.withTag("BraroVia").info("Ticket read at the exit")
            router.exit()
            return
        }
        // Example: with pdfData empty and barcodeBytes null, ticketPdfData gives null and an empty
        // array is stored. A non-empty pdfData is used as is. Otherwise the UTF-8 bytes of
        // qrForwardData, or no bytes if it is null, are put before the barcode.
        val barcode = ticketPdfData() ?: ByteArray(0)
        showTicketData.pdfData = barcode
        ticketsUseCase.saveTicket(showTicketData, barcode, isReactivation)
        // The NFC button then waits out the repeat-activation window.
        ticketsUseCase.activateButton(showTicketData.id.toString())
        sendActivationStatus()
        router.newRootScreen(MyTicketsDrawerScreen())
        router.navigateTo(TicketSummaryScreen(showTicketData))
    }

    @SuppressLint("CheckResult")
    private fun sendActivationStatus() {
        // The result is not kept. A failure inside the response and a stream error are both only
        // logged, so the ticket saved earlier in onTicketRead stays activated either way.
        ticketsUseCase.activationStatus(showTicketData.orderId, ActivationStatusRequest.ActivationType.NFC)
            .subscribe({ response ->
                response.failure?.let { Logger.withTag("BraroVia").error(it.throwable, "Failed send activation status") }
            }, { Logger.withTag("BraroVia").exception(it, "Failed send activation status") })
    }

    companion object {

        /**
         * Keys: "SHOW_TICKET_KEY", "IS_REACTIVATION", "IS_EXIT_MODE".
         */
        fun newInstance(showTicketData: ShowTicketData, isReactivation: Boolean, isExitMode: Boolean): BraroViaTicketFragment {
            // onPostCreate reads these same three keys, so the key strings must stay identical in
            // both places.
            val bundle = Bundle()
            val f = BraroViaTicketFragment()

            bundle.putSerializable("SHOW_TICKET_KEY", showTicketData)
            bundle.putBoolean("IS_REACTIVATION", isReactivation)
            bundle.putBoolean("IS_EXIT_MODE", isExitMode)

            f.arguments = bundle
            return f
        }
    }
}
