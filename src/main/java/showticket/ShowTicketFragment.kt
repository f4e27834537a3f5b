/*
 * Shows one purchased ticket. It reads a ShowTicketData from the fragment arguments and passes it
 * to a ShowTicketPresenter, then acts as the passive view that the presenter drives through the
 * TimetableView callbacks, which show or hide cards, buttons, the barcode and the schedule text.
 * Taps on buttons, icons and the menu item go straight back to the presenter. While the fragment
 * is started, a periodic refresher runs and the window is forced to full brightness, and the
 * brightness captured in setupViews is restored on stop. The alert dialog, the reactivation bottom
 * sheet and the camera-permission subscriptions are state the fragment owns and tears down with
 * its view.
 */
package showticket

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import dagger.android.support.AndroidSupportInjection
import extensions.hide
import extensions.invisible as makeInvisible
import ui.text.setStyledText
import extensions.setVisible
import extensions.show
import app.share.BarcodeGenerator
import app.share.FavoriteTimeFormatter
import app.share.PeriodicRefresher
import app.share.formatWithPattern
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse
import io.welleria.android.timetable.domain.model.StationTime
import io.welleria.android.timetable.presentation.custom.BeneficiaryExtraInfoView
import io.welleria.android.timetable.presentation.custom.TicketsInfoView
import io.welleria.android.timetable.presentation.custom.ticket.TicketView
import io.welleria.android.timetable.presentation.showticket.ShowTicketPresenter
import logging.Logger
import app.model2.ShowTicketData
import moxy.ktx.MoxyKtxDelegate
import app.schedule.ExpressPopup
import utils.DimensionUtils
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.LocalDateTime

class ShowTicketFragment : BaseFragment(), TimetableView {

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<ShowTicketPresenter>

    /**
     * The lambda is the factory the delegate calls to build the presenter, and it reads
     * presenterProvider, so injection has to have happened before the first read of presenter.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        ShowTicketPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private val presenter: ShowTicketPresenter by presenterDelegate

    /**
     * Holds the alert currently shown, either the error dialog or the NFC-disabled dialog. Each
     * new alert overwrites the reference, and onDestroyView dismisses and clears whatever is held
     * so it does not outlive the view.
     */
    private var dialog: AlertDialog? = null
    private lateinit var timeFormatter: FavoriteTimeFormatter
    private lateinit var periodicAutoRefresh: PeriodicRefresher
    /**
     * Read in setupViews before onStart forces the brightness to 1f, so onStop has the earlier
     * value to write back. It is null when there was no activity, window or attributes at that
     * point, and then onStop restores nothing.
     */
    private var savedBrightness: Float? = null
    /**
     * This flag and the next one hold the last values given to setButtonsVisible. hideNfcStatus
     * builds each new ReactivationDialog from them.
     */
    private var isReactivation = false
    private var isBackReactivation = false
    /**
     * Collects the camera-permission subscriptions from setBenefitsVisible. clear() in
     * onDestroyView cancels pending ones and keeps the container usable for a later view.
     * dispose() in onDestroy is final, and anything added after it is disposed at once.
     */
    private val cameraPermission = CompositeDisposable()

    /**
     * A field rather than a local, so the same adapter and its items are attached to the
     * RecyclerView in setupViews each time the view is built.
     */
    private val stationsAdapter = HelperTipAdapter()

    override fun getLayoutId() = R.layout.fragment_show_ticket

    /**
     * With no arguments at all, the presenter gets no data. When arguments exist, the !! throws if
     * the key is missing or holds another type. The class-checked overload of getSerializable
     * exists only from TIRAMISU on, so older devices use the untyped call with a safe cast, which
     * also yields null on a type mismatch.
     */
    override fun onPostCreate() {
        arguments?.let {
            presenter.setShowTicketData(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("ORDER_TICKET_KEY", ShowTicketData::class.java)
                } else {
                    it.getSerializable("ORDER_TICKET_KEY") as? ShowTicketData
                })!!
            )
        }
    }

    override fun setupViews() {
        // onStart and onStop use this lateinit field, so it has to be set before the fragment
        // starts. The refresher only calls presenter.onAutoRefresh between those two callbacks.
        periodicAutoRefresh = PeriodicRefresher({ presenter.onAutoRefresh() })

        timeFormatter = FavoriteTimeFormatter(requireContext())

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setGrayToolbar(toolbar)
        requireView().findViewById<ImageButton>(R.id.backButton).setOnClickListener { presenter.onBackClick() }

        // Taken before onStart raises the brightness, so it is the value the user had.
        savedBrightness = activity?.window?.attributes?.screenBrightness

        // Each tap on this icon, or on the subtitle icon below, builds a fresh popup anchored to
        // the tapped view.
        requireView().findViewById<ImageView>(R.id.helperIcon).setOnClickListener {
            val expressPopup = ExpressPopup()
            expressPopup.show(it)
        }
        requireView().findViewById<ImageView>(R.id.subtitleIcon).setOnClickListener {
            val expressPopup = ExpressPopup()
            expressPopup.show(it)
        }

        requireView().findViewById<MaterialButton>(R.id.showAllButton).setOnClickListener { presenter.sendReceipt() }
        requireView().findViewById<MaterialButton>(R.id.buyAgain).setOnClickListener { presenter.buyAgain() }
        requireView().findViewById<MaterialButton>(R.id.delete).setOnClickListener { presenter.deleteTicket() }
        requireView().findViewById<MaterialButton>(R.id.exitByNFC).setOnClickListener { presenter.openNfcActivation(isExit = true) }
        requireView().findViewById<MaterialButton>(R.id.activateByNFC).setOnClickListener { presenter.openNfcActivation() }
        // The QR button and the QR text link run the same presenter action. showTicketOptions and
        // setNfcButtonEnabled decide which of the two is visible.
        requireView().findViewById<MaterialButton>(R.id.activateByQRButton).setOnClickListener { presenter.onZalroRixClick() }
        requireView().findViewById<TextView>(R.id.activateByQR).setOnClickListener { presenter.onZalroRixClick() }
        requireView().findViewById<TextView>(R.id.howActivate).setOnClickListener { presenter.onQrButtonClick() }
        requireView().findViewById<MaterialButton>(R.id.reactivationButton).setOnClickListener { presenter.onReactivationClick() }
        requireView().findViewById<MaterialButton>(R.id.getBackwardTicket).setOnClickListener { presenter.onGetBackwardTicketClick() }
        requireView().findViewById<CardView>(R.id.exitCard).setOnClickListener { presenter.onExitCardClick() }

        requireView().findViewById<RecyclerView>(R.id.helperTipsList).adapter = stationsAdapter
        // ROW with NOWRAP keeps every tip on one line instead of breaking onto further rows.
        // showHelperTipItems also hands the adapter the screen width.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.apply {
            setFlexDirection(FlexDirection.ROW)
            setFlexWrap(FlexWrap.NOWRAP)
        }
        requireView().findViewById<RecyclerView>(R.id.helperTipsList).layoutManager = layoutManager
        // A sheet the system re-created has lost its tap actions
        (childFragmentManager.findFragmentByTag("bottom sheet") as? ReactivationDialog)?.let(::setReactivationActions)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_show_ticket, menu)
        // Returning true marks the click as handled, so the menu does not pass it on.
        menu.findItem(R.id.info_btn)
            .setOnMenuItemClickListener {
                presenter.openTicketDetails()
                return@setOnMenuItemClickListener true
            }
    }

    /**
     * Fills the travel card, the buy and activation dates and both price labels. Each date label
     * is bold from a fixed start index to the end of its string, so the offsets depend on how long
     * the text before the date is in buy_date_of and activate_date_of.
     */
    override fun showTicketDetails(
        ticket: ShowTicketData,
        discount: Int,
        activatedDate: LocalDateTime,
        isWithBalance: Boolean
    ) {
        requireView().findViewById<TicketsInfoView>(R.id.ticketsInfo).setTravelData(ticket, discount, isWithBalance)
        // Falls back to LocalDateTime.now() when purchaseDate is null.
        val buyString = getString(R.string.buy_date_of, (ticket.purchaseDate ?: LocalDateTime.now()).formatWithPattern("d MMMM yyyy, HH:mm"))
        requireView().findViewById<TextView>(R.id.buy_date).setStyledText(
            buyString,
            13,
            buyString.length,
            fontRes = R.font.roboto_bold
        )
        val activatedString = getString(R.string.activate_date_of, activatedDate.formatWithPattern("d MMMM yyyy, HH:mm"))
        requireView().findViewById<TextView>(R.id.activate_date).setStyledText(
            activatedString,
            15,
            activatedString.length,
            fontRes = R.font.roboto_bold
        )
        // The same price text goes into both labels. Which one is on screen depends on which
        // layout showHelperTips or showHelperTipsList has revealed.
        requireView().findViewById<TextView>(R.id.thanksPrice).text = getString(R.string.thanks_ticket_price, ticket.price)
        requireView().findViewById<TextView>(R.id.thanksPriceSecond).text = getString(R.string.thanks_ticket_price, ticket.price)
    }

    override fun showTicketInfo(tripType: String, price: String) {
    }

    /**
     * The bytes are turned into a String with ISO-8859-1, which maps each byte value 0 to 255 to
     * exactly one char, so the generator receives the raw bytes as characters. They are drawn as
     * PDF417. A null array leaves the current image untouched.
     */
    override fun showQrCode(bytes: ByteArray?) {
        bytes?.let {
            var bmp = bytes.toString(charset("ISO-8859-1")).let { barCodeString ->
                BarcodeGenerator.generateBarcode(
                    requireActivity(),
                    barCodeString,
                    BarcodeFormat.PDF_417
                )
            }
            // A null bitmap from the generator stays null here, so the ImageView is then cleared.
            bmp = addBorder(bmp, DimensionUtils.dpToPx(16f, resources))
            requireView().findViewById<ImageView>(R.id.qrImage).setImageBitmap(bmp)
        }
    }

    /**
     * Same layout switch as showHelperTipsList, plus the buy-again and delete buttons.
     */
    override fun showHelperTips() {
        requireView().findViewById<TicketView>(R.id.ticket_view).hide()
        requireView().findViewById<LinearLayout>(R.id.priceLayout).show()
        requireView().findViewById<LinearLayout>(R.id.datesInfoLayout).hide()
        requireView().findViewById<LinearLayout>(R.id.schedule_widget).hide()
        requireView().findViewById<MaterialButton>(R.id.buyAgain).show()
        requireView().findViewById<MaterialButton>(R.id.delete).show()
    }

    override fun closeScreen() {
        requireView().findViewById<LinearLayout>(R.id.schedule_widget).show()
    }

    /**
     * Tapping OK runs onErrorDialogOk, and because an AlertDialog button click also closes the
     * dialog, onErrorDialogDismiss runs as well. A back press or an outside tap only triggers the
     * dismiss listener.
     */
    fun showError() {
        dialog = showAlertDialog(
            R.string.error,
            R.string.not_valid_activate_date,
            positiveText = R.string.ok,
            positiveListener = ::onErrorDialogOk,
        )
        // The reference is stored in dialog so that onDestroyView can dismiss the window if the
        // view goes away first.
        dialog?.setOnDismissListener(::onErrorDialogDismiss)
        dialog?.show()
    }

    override fun showErrorMessage(messageResource: Int) {
        showSnackbar(requireView().findViewById<LinearLayout>(R.id.show_ticket_root), messageResource)
    }

    override fun showSuccess() {
    }

    /**
     * Each call shows a new sheet under the "bottom sheet" tag. setupViews looks that same tag up
     * to reattach actions to a sheet restored by the system, so the two strings must stay equal.
     */
    override fun hideNfcStatus() {
        val sheet = ReactivationDialog(isReactivation, isBackReactivation)
        setReactivationActions(sheet)
        sheet.show(childFragmentManager, "bottom sheet")
    }

    /**
     * Each action calls the presenter first and then closes the sheet. The NFC and QR actions pass
     * true as the first argument, while the activateByNFC and activateByQRButton taps in
     * setupViews use the defaults.
     */
    private fun setReactivationActions(sheet: ReactivationDialog) {
        sheet.apply {
            setNfcAction {
                presenter.openNfcActivation(true)
                dismiss()
            }
            setQrAction {
                presenter.onZalroRixClick(true)
                dismiss()
            }
            setManualAction {
                presenter.onQrButtonClick()
                dismiss()
            }
        }
    }

    override fun showBenefitOrder(benefitOrderInfoResponse: BenefitOrderInfoResponse, reactivate: Boolean) {
        requireView().findViewById<BeneficiaryExtraInfoView>(R.id.benefitsInfo).show()
        requireView().findViewById<BeneficiaryExtraInfoView>(R.id.benefitsInfo).bind(benefitOrderInfoResponse, reactivate)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.layoutZalroRix).setVisible(isVisible)
    }

    /**
     * Branches on the Boolean the presenter's permission check emits. Granted opens the activation
     * dialog with the reactivate flag, and denied calls showBriveLia. The subscription goes into
     * cameraPermission, so a result arriving after onDestroyView is dropped. Errors are only
     * logged.
     */
    override fun setBenefitsVisible(reactivate: Boolean) {
        cameraPermission.add(
            presenter.checkPermission(Manifest.permission.CAMERA)
                .subscribe(
                    { permission ->
                        if (permission) {
                            presenter.openActivationDialog(reactivate)
                        } else {
                            presenter.showBriveLia()
                        }
                    },
                    CameraPermissionErrorHandler::logPermissionError
                )
        )
    }

    /**
     * Effects on the ticket view are turned off whatever the flag is. Only true changes the image,
     * and false leaves the current bitmap in place.
     */
    override fun setQrVisible(isVisible: Boolean) {
        requireView().findViewById<TicketView>(R.id.ticket_view).setEffectsDisabled(true)
        if (isVisible) {
            requireView().findViewById<ImageView>(R.id.qrImage)
                .setImageResource(R.drawable.test)
        }
    }

    override fun setNfcVisible(isVisible: Boolean) {
    }

    /**
     * Example: enabled=true, isNfcOn=true, isQrOn=false enables exit and reactivation and hides
     * the NFC, QR and how-to entries and repeatActivate. With isQrOn=true those three entries
     * show. With enabled=false, exit and reactivation are disabled, the three entries are hidden,
     * and repeatActivate shows message.
     */
    override fun setNfcButtonEnabled(enabled: Boolean, isNfcOn: Boolean, isQrOn: Boolean, message: String) {
        requireView().findViewById<MaterialButton>(R.id.exitByNFC).isEnabled = isNfcOn && enabled
        requireView().findViewById<MaterialButton>(R.id.activateByNFC).setVisible(enabled && (!isNfcOn || isQrOn))
        requireView().findViewById<TextView>(R.id.activateByQR).setVisible(enabled && (!isNfcOn || isQrOn))
        requireView().findViewById<TextView>(R.id.howActivate).setVisible(enabled && (!isNfcOn || isQrOn))
        requireView().findViewById<MaterialButton>(R.id.reactivationButton).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.repeatActivate).apply {
            setVisible(!enabled)
            text = message
        }
    }

    /**
     * The two flags reach setButtonsVisible as showReactivation and showActivate. This method and
     * setQrButtonsEnabled differ only in the label they give the reactivation button.
     */
    override fun setActivateButtonsEnabled(enabled: Boolean, forced: Boolean) {
        setButtonsVisible(enabled, forced)
        requireView().findViewById<MaterialButton>(R.id.reactivationButton).text = getString(R.string.reactivation_to_title_btn)
    }

    override fun setQrButtonsEnabled(enabled: Boolean, forced: Boolean) {
        setButtonsVisible(enabled, forced)
        requireView().findViewById<MaterialButton>(R.id.reactivationButton).text = getString(R.string.reactivation_back_title_btn)
    }

    override fun hideDialog() {
        requireView().findViewById<ProgressBar>(R.id.schedule_times_loading).makeInvisible()
    }

    /**
     * Swaps the ticket and schedule areas for the price layout. Unlike showHelperTips, it leaves
     * the buy-again and delete buttons as they were.
     */
    override fun showHelperTipsList() {
        requireView().findViewById<TicketView>(R.id.ticket_view).hide()
        requireView().findViewById<LinearLayout>(R.id.priceLayout).show()
        requireView().findViewById<LinearLayout>(R.id.datesInfoLayout).hide()
        requireView().findViewById<LinearLayout>(R.id.schedule_widget).hide()
    }

    /**
     * Reveals the activation area but hides its NFC and QR entries, leaving the backward-ticket
     * button as the visible action.
     */
    override fun hideHelperTips() {
        requireView().findViewById<LinearLayout>(R.id.layoutZalroRix).show()
        requireView().findViewById<MaterialButton>(R.id.getBackwardTicket).show()
        requireView().findViewById<MaterialButton>(R.id.activateByNFC).hide()
        requireView().findViewById<TextView>(R.id.activateByQR).hide()
        requireView().findViewById<TextView>(R.id.howActivate).hide()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider is set before anything
        // reads presenter. The delegate calls presenterProvider.get() on first access, and
        // onPostCreate, reading the arguments, is such an access.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun showNfcDisabled() {
        dialog = showAlertDialog(
            R.string.alert,
            R.string.nfc_turn_on_device_text,
            positiveText = R.string.ok,
            positiveListener = ::onNfcDialogOk,
        )
        dialog?.setOnDismissListener(::onNfcDialogDismiss)
        dialog?.show()
    }

    /**
     * The true flag is passed through to formatTimes together with the times.
     */
    override fun showStationTimes(schedule: List<StationTime>) {
        requireView().findViewById<TextView>(R.id.scheduleTimes).text = timeFormatter.formatTimes(schedule, true)
    }

    /**
     * The width is read at the time of each call, so a rotation is picked up by the next list the
     * presenter sends.
     */
    override fun showHelperTipItems(items: List<HelperTip>) {
        stationsAdapter.setItems(items, getScreenWidth())
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessageRes(resId: Int) {
        showSnackbar(requireView().findViewById<LinearLayout>(R.id.show_ticket_root), resId)
    }

    override fun showNoConnection() {
        requireView().findViewById<ProgressBar>(R.id.schedule_times_loading).show()
    }

    override fun showEmptyState() {
        dialog?.dismiss()
    }

    /**
     * Only records the flags for the next ReactivationDialog and reveals the layout, whatever the
     * values are. A sheet that is already open keeps the values it was built with.
     */
    override fun setButtonsVisible(showReactivation: Boolean, showActivate: Boolean) {
        isReactivation = showReactivation
        isBackReactivation = showActivate
        requireView().findViewById<LinearLayout>(R.id.reactivationLayout).show()
    }

    override fun hideError() {
        requireView().findViewById<TextView>(R.id.schedule_title).show()
        requireView().findViewById<TextView>(R.id.schedule_dep_station).makeInvisible()
        requireView().findViewById<TextView>(R.id.schedule_dest_station).hide()
        requireView().findViewById<TextView>(R.id.scheduleTimes).setText(R.string.error_load_stations_time)
    }

    /**
     * Width in pixels of the activity's default display, as reported by Display.getSize.
     */
    private fun getScreenWidth(): Int {
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * A null input gives null, and showQrCode then clears the image. Otherwise the result grows by
     * borderSize on every side, for example a 300×100 px bitmap with a 32 px border becomes
     * 364×164 px, and the original is drawn at offset 32,32.
     */
    private fun addBorder(bmp: Bitmap?, borderSize: Int): Bitmap? {
        bmp ?: return null
        val borderBmp = Bitmap.createBitmap(
            bmp.width + borderSize * 2,
            bmp.height + borderSize * 2,
            bmp.config
        )
        val canvas = Canvas(borderBmp)
        // Filled with white before the barcode is drawn, so the margin is opaque white even when
        // the bitmap config allows transparency.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bmp, borderSize.toFloat(), borderSize.toFloat(), null)
        return borderBmp
    }

    /**
     * The dialog is dismissed and dropped so its window does not outlive the view. clear() cancels
     * any permission request still pending but keeps the container for the next view.
     */
    override fun onDestroyView() {
        setNfcVisible(false)
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        cameraPermission.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraPermission.dispose()
    }

    /**
     * 1f is the maximum for the window's screenBrightness, so the code can be read at full
     * brightness while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        presenter.onScreenStart()
        periodicAutoRefresh.start()
        setScreenBrightness(1f)
    }

    override fun onStop() {
        super.onStop()
        periodicAutoRefresh.stop()
        // The saved value can be -1, the window's "no override" value, and writing it back hands
        // control to the system setting again.
        savedBrightness?.let(::setScreenBrightness)
    }

    /**
     * A zero subtitle leaves the subtitle view as it was, neither hidden nor cleared, so text from
     * an earlier call can remain. title and image are always applied.
     */
    override fun showActivationStatus(
        title: Int,
        subtitle: Int,
        image: Int
    ) {
        if(subtitle != 0) {
            requireView().findViewById<TextView>(R.id.helperSubtitle).show()
        }
        requireView().findViewById<TextView>(R.id.helperTitle).text = getString(title)
        // 0 means there is no subtitle
        if (subtitle != 0) {
            requireView().findViewById<TextView>(R.id.helperSubtitle).text = getString(subtitle)
        }
        requireView().findViewById<ImageView>(R.id.helperImage).setImageResource(image)
        requireView().findViewById<CardView>(R.id.layoutNotification).show()
    }

    /**
     * Shows a single card by sending a one-item list through the helper-tip row.
     */
    override fun showStatusCard(title: Int, subtitle: Int, image: Int) {
        showHelperTipItems(listOf(HelperTip(title, subtitle, image)))
    }

    /**
     * The first two ints are string resource ids. The later checks only hide, so a false qrOn or
     * activateByQr overrides the show done for inactive tickets. Example: isActive=false,
     * qrOn=true, activateByQr=true hides both NFC buttons, shows the QR button and hides the QR
     * text. With isActive=true and both QR flags true, the QR views keep their earlier visibility.
     */
    override fun showTicketOptions(
        braroViaTime: Int,
        qrActivateTime: Int,
        isActive: Boolean,
        qrOn: Boolean,
        activateByNfc: Boolean,
        exitByNfc: Boolean,
        activateByQr: Boolean
    ) {
        requireView().findViewById<LinearLayout>(R.id.layoutZalroRix).show()
        requireView().findViewById<MaterialButton>(R.id.activateByNFC).text =
            getString(braroViaTime)
        requireView().findViewById<MaterialButton>(R.id.activateByQRButton).text =
            getString(qrActivateTime)
        requireView().findViewById<TextView>(R.id.activateByQR).text = getString(qrActivateTime)
        requireView().findViewById<MaterialButton>(R.id.activateByNFC)
            .setVisible(isActive && activateByNfc)
        requireView().findViewById<MaterialButton>(R.id.exitByNFC)
            .setVisible(isActive && exitByNfc)
        if (!isActive) {
            requireView().findViewById<MaterialButton>(R.id.activateByQRButton).show()
            requireView().findViewById<TextView>(R.id.activateByQR).hide()
        }
        if (!qrOn) {
            requireView().findViewById<MaterialButton>(R.id.activateByQRButton).hide()
            requireView().findViewById<TextView>(R.id.activateByQR).hide()
            requireView().findViewById<TextView>(R.id.howActivate).hide()
        }
        if (!activateByQr) {
            requireView().findViewById<MaterialButton>(R.id.activateByQRButton).hide()
            requireView().findViewById<TextView>(R.id.activateByQR).hide()
        }
    }

    private fun onErrorDialogOk(di: DialogInterface, i: Int) {
        presenter.hideLoadingIndicator()
    }

    private fun onErrorDialogDismiss(di: DialogInterface) {
        presenter.hideProgress()
    }

    /**
     * Opens the system wireless settings. hideProgress may then run twice, here and again from the
     * dismiss listener once the button closes the dialog.
     */
    private fun onNfcDialogOk(di: DialogInterface, i: Int) {
        openWirelessSettings()
        presenter.hideProgress()
    }

    private fun onNfcDialogDismiss(di: DialogInterface) {
        presenter.hideProgress()
    }

    private fun openWirelessSettings() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    /**
     * The attributes are modified and then assigned back because the window applies layout changes
     * only through the setAttributes call. With no activity or window, nothing happens.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        activity?.window?.apply {
            val layoutParams = activity?.window?.attributes
            layoutParams?.screenBrightness = screenBrightness
            attributes = layoutParams
        }
    }

    companion object {
        /**
         * The only setup path that supplies the ticket; a fragment built any other way reaches
         * onPostCreate without it.
         */
        fun create(ticket: ShowTicketData): ShowTicketFragment {
            return ShowTicketFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one onPostCreate reads, or opening the screen throws
                    // there.
                    putSerializable("ORDER_TICKET_KEY", ticket)
                }
            }
        }
    }

    /**
     * Error handler for the permission subscription. The error is only logged under the ZalroRix
     * tag, and no dialog follows.
     */
    private object CameraPermissionErrorHandler {
        fun logPermissionError(error: Throwable) {
            Logger.withTag("ZalroRix").logError(
                error,
                "Failed requesting camera permission"
            )
        }
    }
}
