/*
 * Drives a ticket display screen. On first attach it picks one state (expired, activated with a
 * QR, two-way or one-way) from the ticket data and stored use counts, then sends helper tips,
 * activation options and QR bytes to the view. It also loads upcoming train times between the
 * ticket's stations and, for beneficiary passengers, order info, and it routes taps to drawer
 * screens. setShowTicketData must run before anything that reads showTicketData. stationTimes is
 * filled by the schedule load and then read by the refresh, screen-start and direction-toggle
 * calls, while each attach restarts the NFC button countdown that the matching detach disposes.
 */
package io.welleria.android.timetable.presentation.showticket

import android.content.res.Resources
import android.util.Log
import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.FavoritesInteractor
import app.checkout.PlaceholderUseCase
import app.checkout.SettingsInteractor
import app.checkout.TicketActivationInteractor
import app.checkout.TicketLoader
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.InfoTicketScreen
import app.drawer.QrScannerDrawerScreen
import app.drawer.ScheduleScreen
import app.drawer.ShowTicketDrawerScreen
import app.drawer.TicketSummaryScreen
import app.drawer.TicketTypeDrawerScreen
import app.drawer.TurnstileActivateScreen
import app.drawer.ValidatorActivateScreen
import app.error.Result
import app.model2.ShowTicketData
import app.share.NfcStatusChecker
import app.share.Repository
import app.share.ResourceProvider
import app.viewstate.ActivationType
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.StationTimes
import io.welleria.android.timetable.presentation.base.BasePresenter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import moxy.InjectViewState
import rail.ticket.PassengerType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import showticket.HelperTip
import showticket.TimetableView
import java.util.concurrent.TimeUnit

/**
 * ticketActivateUseCase and ticketsUseCase share a type; here the second one only supplies the
 * stored barcode bitmap in onFirstViewAttach.
 */
@InjectViewState
class ShowTicketPresenter(private val trainCategoryUseCase: PlaceholderUseCase,
                          private val ticketActivateUseCase: TicketActivationInteractor,
                          private val favoritesUseCase: FavoritesInteractor,
                          private val settingsUseCase: SettingsInteractor,
                          private val router: DrawerScreenController,
                          private val analytics: TicketAnalyticsReporter,
                          private val resources: Resources,
                          private val nfcHelper: NfcStatusChecker,
                          private val deviceInfo: DeviceInfo,
                          private val permissionsHelper: Repository,
                          private val myTicketsUseCase: TicketLoader,
                          private val ticketsUseCase: TicketActivationInteractor,
                          private val benefitUseCase: BenefitsUseCase,
                          private val rm: ResourceProvider) :
        BasePresenter<TimetableView>() {

    /**
     * Reading this lateinit field before setShowTicketData assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var showTicketData: ShowTicketData

    /**
     * Set from every schedule result, including a loading or failed one, where it becomes whatever
     * orNull returns.
     */
    private var stationTimes: StationTimes? = null
    private var showTicketFlag = false
    /**
     * Kept apart from the other subscriptions so detachView can stop only this countdown.
     */
    private var repeatActivateCountdown: Disposable? = null

    fun setShowTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
        this.showTicketFlag = showTicketData.isScannable()
    }

    fun showBriveLia() {
        viewState.showMessageRes(R.string.activate_ticket_info)
    }

    /**
     * The positional order at call sites is titleRes, nfc, qr, zalroRix, exitVisible, backVisible.
     * Nothing is shown unless the ticket is for today, so a ticket dated for another day keeps
     * whatever options the view already had.
     */
    private fun updateActivationView(
            titleRes: Int,
            nfc: Boolean,
            qr: Boolean,
            zalroRix: Boolean = true,
            exitVisible: Boolean = false,
            backVisible: Boolean = false,
            activateBackRes: Int = R.string.activate_ticket_by_qr
    ) {
        if (isTicketValidNow()) {
            viewState.showTicketOptions(titleRes, activateBackRes, nfc, qr, zalroRix, exitVisible, backVisible)
        }
    }

    private fun isTicketValidNow(): Boolean {
        // A ticket with no date counts as valid. Otherwise it is valid only when its calendar day
        // equals today in the device's default zone.
        return showTicketData.date?.let { LocalDate.now().isEqual(it.toLocalDate()) } ?: true
    }

    /**
     * Every trip type other than ONE_WAY is reported as a round-trip outbound click. The view then
     * gets either a loading state, for a ticket not dated today, or the benefits panel.
     */
    fun onZalroRixClick(clearLastEntered: Boolean = false) {
        Timber.tag("ShowTicket").i("On activate ticket click")
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportActivateOneWayTicketClick()
        } else {
            analytics.reportActivateRoundTripOutboundClick()
        }
        if (!isTicketValidNow()) {
            viewState.showLoading()
        } else {
            viewState.setBenefitsVisible(clearLastEntered)
        }
    }

    private fun checkNFCButton() {
        val ticketId = showTicketData.id.toString()
        // A ticket counts as valid once it is flagged activated or used at least once. Exactly one
        // use also marks the back activation as pending.
        val ticketValid = ticketActivateUseCase.ticketActivated(ticketId) || ticketActivateUseCase.getUsedCount(ticketId) >= 1
        val backActivation = ticketValid && ticketActivateUseCase.getUsedCount(ticketId) == 1

        // The button stays locked for REPEAT_ACTIVATE_TIMEOUT ms after the stored button time.
        // Example: pressed 5000 ms ago gives 5000 + 20000 > now, so the lock branch runs.
        if (ticketActivateUseCase.getActiveButtonActiveTime(ticketId) + REPEAT_ACTIVATE_TIMEOUT > System.currentTimeMillis()) {
            viewState.setNfcButtonEnabled(false, ticketValid, backActivation, buildRepeatActivateText(REPEAT_ACTIVATE_TIMEOUT))
            viewState.setProgressVisible(true)
            // Each 500 ms tick redraws the disabled button with a fresh seconds count. takeUntil
            // still emits the tick whose check passes, and then completes, so doOnComplete
            // re-enables the button once the window has ended.
            addDisposable(Observable.interval(
                    REPEAT_ACTIVATE_INTERVAL,
                    TimeUnit.MILLISECONDS
            )
                    .takeUntil { ticketActivateUseCase.getActiveButtonActiveTime(ticketId) + REPEAT_ACTIVATE_TIMEOUT < System.currentTimeMillis() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { viewState.setNfcButtonEnabled(true, ticketValid, backActivation) }
                    .subscribe { viewState.setNfcButtonEnabled(false, ticketValid, backActivation, buildRepeatActivateText(REPEAT_ACTIVATE_TIMEOUT)) }
                    .also { repeatActivateCountdown = it })
        } else {
            viewState.setNfcButtonEnabled(true, ticketValid, backActivation)
        }
    }

    private fun buildRepeatActivateText(timeout: Int): String {
        val ticketId = showTicketData.id.toString()
        // Seconds left rounded up by adding 1 to the truncated quotient. Example: 5000 ms elapsed
        // gives (20000 - 5000) / 1000 + 1 = 16, and 20300 ms elapsed gives -300 / 1000 + 1 = 0 + 1
        // = 1 because Kotlin division truncates toward zero.
        var timeLeft = ((timeout - (System.currentTimeMillis() - ticketActivateUseCase.getActiveButtonActiveTime(ticketId))) / 1000 + 1).toInt()
        // Only reached once elapsed time passes the window by 2000 ms or more. For example, -2500
        // / 1000 + 1 = -1 is clamped to 0.
        if (timeLeft < 0) {
            timeLeft = 0
        }
        return resources.getString(R.string.repeat_activate_after, timeLeft.toString())
    }

    private fun loadBenefitInfo() {
        // Only BENEFICIARY and BENEFICIARY_HELPER passengers get order info. Any other or unknown
        // label returns here.
        val passengerType = PassengerType.findByTypeName(showTicketData.passengerTypeLabel)
        if (passengerType != PassengerType.BENEFICIARY && passengerType != PassengerType.BENEFICIARY_HELPER) {
            return
        }
        // Load errors are ignored, so the order panel simply stays unfilled.
        addDisposable(benefitUseCase.loadOrderInfo(showTicketData.orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewState.showBenefitOrder(it, passengerType == PassengerType.BENEFICIARY_HELPER) },
                        { }
                ))

        // Shown right away for any non-expired beneficiary ticket, without waiting for the order
        // load above.
        if (!showTicketData.isExpired) {
            viewState.showActivationStatus(
                    R.string.benefit_confirmation,
                    R.string.benefit_confirmation_desc,
                    R.drawable.ic_warning_yellow
            )
        }
    }

    private fun loadCurrentSchedule() {
        val trainCategoryTypes = ArrayList<Long>()
        // With no categoryId the list stays empty and the query runs with no train categories.
        showTicketData.categoryId?.let {
            val trainCategoryIds = TrainCategoryType.getCategoryIdsFor(it.toLong())
            trainCategoryTypes.addAll(trainCategoryIds)
        }

        // tripDate is only logged here; the query below asks for LocalDate.now().
        Timber.tag("ShowTicket").d("Load current schedule from %s to %s with %s in %s",
                showTicketData.fromStation,
                showTicketData.toStation,
                trainCategoryTypes,
                showTicketData.tripDate
        )

        postDelayedOneTime {
            // doOnError shows the no-connection state before the subscriber's error logger runs.
            // doFinally hides the dialog on success, error or disposal.
            val loadStationTimesUseCase = favoritesUseCase.loadStationTimes(LocalDate.now(),
                    showTicketData.fromStation, showTicketData.toStation, trainCategoryTypes
            )
                    .doOnError { viewState.showNoConnection() }
                    .doFinally { viewState.hideDialog() }

            addDisposable(loadStationTimesUseCase.subscribe(
                    { response -> handleScheduleResult(response) },
                    { Timber.tag("ShowTicket").e(it, "Failed loading current schedule") }
            ))
        }
    }

    /**
     * Works on a local copy because the field can change between checks.
     */
    private fun updateStationsView() {
        val stationTimes = this.stationTimes
        val actualTimes = stationTimes?.actualTimes
        if (stationTimes != null && actualTimes != null) {
            // The filtered list is written back into stationTimes. Each refresh therefore starts
            // from the list left by the previous one, and times that have passed drop out for good
            // until a toggle reloads the full list.
            stationTimes.actualTimes = favoritesUseCase.filterUpcomingTimes(actualTimes)
            viewState.showStationTimes(stationTimes.actualTimes ?: emptyList())
            // Direction picks which station is shown first, so a reversed trip lists the
            // destination as the origin.
            if (stationTimes.isForwardDirection) {
                viewState.showTicketInfo(stationTimes.fromStation?.name.orEmpty(), stationTimes.toStation?.name.orEmpty())
            } else {
                viewState.showTicketInfo(stationTimes.toStation?.name.orEmpty(), stationTimes.fromStation?.name.orEmpty())
            }
        }
    }

    private fun handleScheduleResult(b: Result<StationTimes>) {
        // Set before branching, so toggle and refresh calls see the latest result even when it
        // holds no value.
        stationTimes = b.orNull
        // A loading result only clears the error view; the station list is left as it was.
        if (b.isLoading) {
            Timber.tag("ShowTicket").d("Failed loading current schedule. Schedule is null or empty")
            viewState.hideError()
        } else if (b.isSuccess) {
            Timber.tag("ShowTicket").d("Successfully loading current schedule")

            // The success indicator is shown only for two-way tickets, but every successful result
            // refreshes the station list.
            if (showTicketData.tripType == TripType.TWO_WAY) {
                viewState.showSuccess()
            }
            updateStationsView()
        } else {
            // A non-success, non-loading result with no failure object changes nothing on screen.
            val failure = b.failure
            if (failure != null) {
                Timber.tag("ShowTicket").e(failure.throwable, "Failed loading current schedule")
                viewState.showErrorMessage(failure.getErrorCode())
                viewState.hideError()
            }
        }
    }

    /**
     * Both flags are passed unchanged to the NFC screen. The screen opens only when NFC is
     * switched on; otherwise the view shows the NFC-disabled state.
     */
    fun openNfcActivation(isReactivation: Boolean = false, isExit: Boolean = false) {
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportOneWayNfcActivationScreen()
        } else {
            analytics.reportRoundTripNfcActivationScreen()
        }
        if (nfcHelper.isNfcEnabled()) {
            router.navigateTo(ShowTicketDrawerScreen(showTicketData, isReactivation, isExit))
        } else {
            viewState.showNfcDisabled()
        }
    }

    /**
     * Runs on every attach, so the repeat countdown resumes with its correct remaining time after
     * a detach has disposed it.
     */
    override fun attachView(view: TimetableView) {
        super.attachView(view)
        checkNFCButton()
    }

    fun buyAgain() {
        val fromStation = showTicketData.fromStation
        val toStation = showTicketData.toStation
        Timber.tag("ShowTicket").d("Get trip stations by ids from database")
        // On success the back stack is cleared before the schedule opens, so back does not return
        // to this ticket. On error the message comes from the error type that Result maps the
        // throwable to.
        addDisposable(myTicketsUseCase.loadStationPair(fromStation, toStation)
                .subscribe(
                        {
                            Timber.tag("ShowTicket").d("Successfully trip stations by ids from database")
                            router.clearBackStack()
                            router.navigateToScreen(ScheduleScreen(it.first, it.second))
                        },
                        {
                            Timber.tag("ShowTicket").e(it, "Failed trip stations by ids from database")
                            viewState.showMessageRes(Result.toErrorType(it).messageId)
                        }
                ))
    }


    /**
     * Only the countdown started in checkNFCButton stops here, as attachView starts it again on the
     * next attach; the schedule and benefit loads go on, and their results wait in the view state.
     */
    override fun detachView(view: TimetableView) {
        super.detachView(view)
        repeatActivateCountdown?.dispose()
    }

    fun hideProgress() {
        viewState.showEmptyState()
    }

    /**
     * Only refilters the times already held; no new schedule is requested.
     */
    fun onAutoRefresh() {
        Timber.tag("ShowTicket").d("On execute auto refresh")
        updateStationsView()
    }


    fun onQrButtonClick() {
        val nfcAvailable = nfcHelper.isNfcAvailable()
        // The tutorial screens need an NFC wicket at either station and NFC hardware on the
        // device. Without both, the QR ticket-type screen opens instead. In each path, instruction
        // equal to "PA2validatorTutorial" selects the validator variant, and any other value
        // selects the turnstile one.
        if ((showTicketData.fromStationHasWicketNFC || showTicketData.toStationHasWicketNFC) && nfcAvailable) {
            if (showTicketData.instruction == "PA2validatorTutorial") {
                router.navigateTo(ValidatorActivateScreen())
            } else {
                router.navigateTo(TurnstileActivateScreen())
            }
        } else {
            if (showTicketData.instruction == "PA2validatorTutorial") {
                router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_VALIDATOR))
            } else {
                router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_TURNSTILE))
            }
        }
    }

    fun onBackClick() {
        router.exit()
    }

    /**
     * Opens the NFC screen for an exit, with isReactivation left false.
     */
    fun onExitCardClick() = openNfcActivation(isExit = true)

    fun openTicketDetails() {
        router.navigateTo(InfoTicketScreen(showTicketData))
    }

    /**
     * Shows a ticket whose QR is valid for its current use count. It closes the overlay, starts
     * the schedule load, and picks the QR payload: forward data by default, backward data after
     * one use of a two-way ticket.
     */
    private fun showActivatedTicket() {
        viewState.closeScreen()
        loadCurrentSchedule()
        var barcode = showTicketData.qrForwardData ?: ""
        val activationTimes = ticketActivateUseCase.getUsedCount(showTicketData.id.toString())
        when (showTicketData.tripType) {
            TripType.TWO_WAY -> {
                // && binds tighter than ||, so the outbound tip shows at zero uses, or at one use
                // when backward QR data exists.
                if (activationTimes == 0 || activationTimes == 1 && !showTicketData.qrBackwardData.isNullOrEmpty()) {
                    viewState.hideHelperTips()
                    viewState.showHelperTipItems(listOf(
                            HelperTip(R.string.ticket_activated_title_to, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green)
                    ))
                }
                // At one use the tips are pushed a second time, now with the return-trip tip. When
                // forward QR data is missing, the activation buttons follow the origin's NFC and
                // QR wickets.
                if (activationTimes == 1) {
                    if (showTicketData.qrForwardData.isNullOrEmpty()) {
                        viewState.setActivateButtonsEnabled(showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable(), showTicketData.fromStationHasWicketQR)
                    }
                    viewState.showHelperTipItems(listOf(
                            HelperTip(R.string.ticket_activated_title_back, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green)
                    ))
                    barcode = showTicketData.qrBackwardData ?: ""
                }
            }
            else -> {
            }
        }

        // Exit handling applies to every one-way ticket, or to a ticket whose origin has an NFC
        // wicket after exactly two uses. Example: two-way, origin NFC, 2 uses gives true; 1 use
        // gives false.
        val showExit = showTicketData.tripType == TripType.ONE_WAY || showTicketData.fromStationHasWicketNFC && activationTimes == 2
        if (showExit) {
            val helperTipList = arrayListOf(HelperTip(R.string.ticket_activated_title, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green))
            // A one-way trip exits at the destination. In any other case the exit is checked at
            // the origin, where the return leg ends.
            val exitNfcAvailable = when (showTicketData.tripType) {
                TripType.ONE_WAY -> showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()
                else -> showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            }

            if (exitNfcAvailable) {
                // Inserted at index 0 so the exit tip sits above the activated tip, with the
                // options limited to NFC and the exit shown.
                helperTipList.add(0, HelperTip(R.string.ticket_activated_exit_comment, 0, R.drawable.ic_warning))
                updateActivationView(R.string.activate_ticket_by_nfc, true, false, false, true, false)
            }
            viewState.showHelperTipItems(helperTipList)
        }

        // QR content is the trip code followed by the ticket's barcode bytes
        val barcodeText = barcode.toByteArray(Charsets.UTF_8)
        // Without barcode bytes no QR is drawn at all. Otherwise the view gets the UTF-8 bytes of
        // the chosen trip code followed by the barcode bytes.
        val barcodeBytes = showTicketData.barcodeBytes ?: return
        viewState.showQrCode(barcodeText + barcodeBytes)
    }

    /**
     * Runs once per presenter, unlike attachView. The use count is read once here to decide
     * whether the stored QR is still valid.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val ticketId = showTicketData.id.toString()
        viewState.setNfcVisible(true)
        val activationTimes = ticketActivateUseCase.getUsedCount(ticketId)
        val hasValidQr = showTicketData.hasValidQr(activationTimes)
        Log.d("LOL", "" + showTicketData.id)
        if (!hasValidQr) {
            if (showTicketData.isScannable()) {
                // An empty or missing pdfData is filled from the stored barcode bitmap. When that
                // bitmap is empty too, it uses the same layout as showActivatedTicket: forward
                // trip code bytes followed by barcode bytes.
                if (showTicketData.pdfData == null || showTicketData.pdfData!!.isEmpty()) {
                    showTicketData.pdfData = ticketsUseCase.getBarcodeBitmap(showTicketData.id.toString()).let {
                        if (it.isEmpty()) {
                            showTicketData.qrForwardData!!.toByteArray(Charsets.UTF_8) + showTicketData.barcodeBytes!!
                        } else it
                    }
                }

                Log.d("LOL", "3 = " + showTicketData.pdfData!!.size)

                viewState.closeScreen()
                loadCurrentSchedule()
                viewState.showQrCode(showTicketData.pdfData)
            } else {
                // A ticket that cannot be scanned only toggles QR visibility, based on whether its
                // barcode is missing.
                viewState.setQrVisible(showTicketData.isBarcodeMissing())
            }
        }

        // The stored scan time, in epoch milliseconds, is turned into a local time in the device's
        // default zone for the details card.
        val activatedDate = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(ticketActivateUseCase.getScanTime(showTicketData.id.toString())),
                ZoneId.systemDefault()
        )

        viewState.showTicketDetails(showTicketData, ticketActivateUseCase.getUsedCount(showTicketData.id.toString()), activatedDate, settingsUseCase.isOfflineModeEnabled)

        // Order matters: expiry wins over a valid QR, and a valid QR wins over the trip-type
        // screens. Benefit info below loads in every case.
        if (showTicketData.isExpired) {
            showExpiredTicket()
        } else if (hasValidQr) {
            showActivatedTicket()
        } else if (showTicketData.tripType == TripType.TWO_WAY) {
            showTwoWayTicket()
        } else {
            showOneWayTicket()
        }

        loadBenefitInfo()
    }

    private fun showExpiredTicket() {
        viewState.showStatusCard(R.string.ticket_expired, R.string.ticket_expired_comment, R.drawable.ic_cross_red)
        viewState.showHelperTips()
    }

    /**
     * An activated one-way ticket gets the scanner and activated tips, plus an exit tip when the
     * destination has an NFC wicket. An unactivated one shows the day-of-trip notice, with NFC
     * offered only where the origin has an NFC wicket and QR always offered.
     */
    private fun showOneWayTicket() {
        val ticketId = showTicketData.id.toString()
        if (ticketActivateUseCase.ticketActivated(ticketId)) {
            val backActivateAvailable = showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val exitNfcAvailable = showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val helperTipList = arrayListOf(
                    HelperTip(R.string.ticket_barcode_bring_to_scanner_title, R.string.ticket_barcode_bring_to_scanner_subtitle, R.drawable.ic_warning),
                    HelperTip(R.string.ticket_activated_title, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green)
            )
            if (exitNfcAvailable) {
                helperTipList.add(0, HelperTip(R.string.ticket_activated_exit_comment, 0, R.drawable.ic_warning))
                updateActivationView(R.string.activate_ticket_by_nfc, true, false, false, true, false)
            }
            viewState.showHelperTipItems(helperTipList)
            viewState.setButtonsVisible(backActivateAvailable, showTicketData.fromStationHasWicketQR)
        } else {
            val backActivateAvailable = showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            viewState.showStatusCard(R.string.activate_ticket_can_only_in_day_trip, 0, R.drawable.ic_warning)
            viewState.showHelperTipsList()
            updateActivationView(R.string.activate_ticket_by_nfc, backActivateAvailable, true, true, false, showTicketData.fromStationHasWicketQR)
        }
    }

    /**
     * Selects by use count. One use means the outbound leg is done and the return is pending. For
     * a non-activated ticket with any count other than 1, the not-yet-activated state is shown.
     */
    private fun showTwoWayTicket() {
        val ticketId = showTicketData.id.toString()
        val activationTimes = ticketActivateUseCase.getUsedCount(ticketId)
        if (activationTimes == 1) {
            val exitNfcAvailable = showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val backActivateAvailable = showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val exitAvailable = showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val helperTipList = arrayListOf(
                    HelperTip(R.string.ticket_barcode_bring_to_scanner_title, R.string.ticket_barcode_bring_to_scanner_subtitle, R.drawable.ic_warning),
                    HelperTip(R.string.ticket_activated_title_to, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green),
                    HelperTip(R.string.tip_trip_back_title, R.string.tip_trip_back_subtitle, R.drawable.ic_warning)
            )
            if (exitAvailable) {
                helperTipList.add(0, HelperTip(R.string.ticket_activated_exit_comment, 0, R.drawable.ic_warning))
            }
            viewState.showHelperTipItems(helperTipList)
            if (showTicketData.qrForwardData?.isEmpty() == true) {
                viewState.setActivateButtonsEnabled(backActivateAvailable, showTicketData.fromStationHasWicketQR)
            }
            // The return options use the back title and button text, and backVisible follows the
            // destination's QR wicket.
            updateActivationView(R.string.activate_ticket_by_nfc_back, exitNfcAvailable, true, true, true, showTicketData.toStationHasWicketQR, activateBackRes = R.string.activate_back_ticket)
        } else if (!ticketActivateUseCase.ticketActivated(ticketId)) {
            val backActivateAvailable = showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            viewState.showStatusCard(R.string.activate_ticket_can_only_in_day_trip, 0, R.drawable.ic_warning)
            viewState.showHelperTipsList()
            updateActivationView(R.string.activate_ticket_by_nfc_to, backActivateAvailable, true, true, false, showTicketData.fromStationHasWicketQR)
        }

        // This check is separate from the chain above. At two uses it runs after the not-yet block
        // when the ticket is not flagged activated, and its view calls come last. Here back
        // activation uses the destination and exit uses the origin.
        if (ticketActivateUseCase.getUsedCount(ticketId) == 2) {
            val backActivateAvailable = showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val exitNfcAvailable = showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()
            val helperTipList = arrayListOf(
                    HelperTip(R.string.ticket_barcode_bring_to_scanner_title, R.string.ticket_barcode_bring_to_scanner_subtitle, R.drawable.ic_warning),
                    HelperTip(R.string.ticket_activated_title_back, R.string.ticket_activated_comment, R.drawable.ic_check_bg_green)
            )
            if (exitNfcAvailable) {
                helperTipList.add(0, HelperTip(R.string.ticket_activated_exit_comment, 0, R.drawable.ic_warning))
                updateActivationView(R.string.activate_ticket_by_nfc, exitNfcAvailable, false, false, true, false)
            }

            viewState.showHelperTipItems(helperTipList)
            viewState.setQrButtonsEnabled(backActivateAvailable, showTicketData.toStationHasWicketQR)
        }
    }

    fun openTutorial() {
        router.navigateTo(ContactsScreen())
    }

    /**
     * Returns whatever the repository's requestPermission returns.
     */
    fun checkPermission(permissionName: String) = permissionsHelper.requestPermission(permissionName)

    /**
     * Errors are ignored, so a failed send shows nothing.
     */
    fun sendReceipt() {
        myTicketsUseCase.sendReturn(showTicketData.orderId)
                .subscribe(
                        { viewState.showMessageRes(R.string.receipt_sent) },
                        { }
                )
    }

    fun deleteTicket() {
        // Leaves the screen only after the delete stream emits; an error does not close it.
        addDisposable(myTicketsUseCase.deleteTicket(showTicketData.orderId).subscribe {
            router.exit()
        })
    }

    /**
     * Flipping direction also swaps actualTimes to that direction's full list. updateStationsView
     * then filters out past times and reorders the station names.
     */
    fun toggleTripDirection() {
        if (stationTimes != null) {
            stationTimes!!.isForwardDirection = !stationTimes!!.isForwardDirection
            stationTimes!!.actualTimes = if (stationTimes!!.isForwardDirection) stationTimes!!.stationFromTimes else stationTimes!!.stationToTimes
            updateStationsView()
        }
    }

    fun openActivationDialog(fromThread: Boolean) = router.navigateTo(QrScannerDrawerScreen(showTicketData, fromThread))

    fun onReactivationClick() {
        viewState.hideNfcStatus()
    }

    fun hideLoadingIndicator() {
        viewState.showEmptyState()
    }

    fun onScreenStart() {
        updateStationsView()
    }

    /**
     * The two-way count is incremented before the summary replaces this screen, so back does not
     * lead here.
     */
    fun onGetBackwardTicketClick() {
        ticketActivateUseCase.incrementTwoWayCount(showTicketData)
        router.replaceScreen(TicketSummaryScreen(showTicketData))
    }

    /**
     * The 20000 ms lock is refreshed every 500 ms, which gives about 40 countdown ticks.
     */
    companion object {
        private const val REPEAT_ACTIVATE_TIMEOUT = 20000
        private const val REPEAT_ACTIVATE_INTERVAL = 500L
    }
}
