/*
 * Presenter for the screen shown after a ticket purchase. On first attach it picks a passenger
 * type from the benefit state, fetches the order's status and then the order itself, maps the
 * order into ShowTicketData and renders it. Rendering starts the bonus-balance and schedule loads.
 * Most handlers read the lateinit showTicketData, so it must be set through setTicketData or the
 * order load before they run. The paymentInProgress flag is shared between the payment stream and
 * the back listener. Every Rx subscription is passed to addDisposable.
 */
package io.welleria.android.timetable.presentation.thanksbuying

import app.analytics.TicketAnalyticsReporter
import app.cashback.CashbackManager
import app.checkout.AppSettingsInteractor
import app.checkout.BenefitsUseCase
import app.checkout.FavoritesInteractor
import app.checkout.PaymentInteractor
import app.checkout.SettingsInteractor
import app.checkout.TicketActivationInteractor
import app.checkout.TicketLoader
import app.di2.ThanksBuyingInjector as ThanksBuyingComponent
import app.di.ComponentRegistry
import app.drawer.BuyTicketScreen
import app.drawer.CashBackScreen
import app.drawer.DrawerScreenController
import app.drawer.MyTicketsDrawerScreen
import app.drawer.QrScannerDrawerScreen
import app.drawer.ShowTicketDetailsDrawerScreen
import app.drawer.ShowTicketDrawerScreen
import app.drawer.TicketTutorialScreen
import app.error.Result
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.domain.model.StationTimes
import io.welleria.android.timetable.presentation.base.BasePresenter
import timber.log.Timber
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.mapper.OrderTicketMapper2
import app.model2.ShowTicketData
import app.model2.toShowTicketData
import moxy.InjectViewState
import app.order.model.TicketsTab
import rail.ticket.PassengerType
import schedule.StationTimesView
import app.share.NfcStatusChecker
import app.share.Repository
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Moxy creates the view state, so every viewState call reaches the attached StationTimesView or is
 * replayed to it.
 */
@InjectViewState
class ThanksBuyingPresenter : BasePresenter<StationTimesView>() {

    @Inject
    lateinit var router: DrawerScreenController
    @Inject
    lateinit var analytics: TicketAnalyticsReporter
    @Inject
    lateinit var favoritesUseCase: FavoritesInteractor
    @Inject
    lateinit var ticketsUseCase: TicketLoader
    @Inject
    lateinit var ticketsActivateUseCase: TicketActivationInteractor
    @Inject
    lateinit var permissionsHelper: Repository
    @Inject
    lateinit var routeUseCase: AppSettingsInteractor
    @Inject
    lateinit var cashBackProvider: CashbackManager
    @Inject
    lateinit var paymentUseCase: PaymentInteractor
    @Inject
    lateinit var benefitUseCase: BenefitsUseCase
    @Inject
    lateinit var settingsUseCase: SettingsInteractor
    @Inject
    lateinit var nfcHelper: NfcStatusChecker

    /**
     * Either setTicketData or a successful requestPayment assigns this. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var showTicketData: ShowTicketData

    /**
     * Holds true from subscription to termination of the payment stream. scheduleNextScreen does
     * nothing while it is true.
     */
    private var paymentInProgress = false

    private val orderTicketMapper = OrderTicketMapper2()

    companion object {
        // Error handler for the bonus stream. It only logs, so a stream error has no effect on the
        // screen.
        private object ErrorLogger : (Throwable) -> Unit {
            override fun invoke(e: Throwable) {
                Timber.d(e)
            }
        }

        private object ScheduleErrorLogger : (Throwable) -> Unit {
            override fun invoke(e: Throwable) {
                Timber.tag("ThanksBuying").e(e, "Failed loading current schedule")
            }
        }
    }

    /**
     * Reads the used count before any increment, so showNfcButton uses the old count. canZalroRix
     * reads the new one. For example, with a count of 0 and forward data present, hasValidQr gets
     * 0 here, while canZalroRix sees 1.
     */
    private fun renderTicketView(passengerType: PassengerType) {
        val ticketUsedCount = ticketsActivateUseCase.getUsedCount(showTicketData.id.toString())

        // Each render with forward data counts as one more use. canZalroRix, called during
        // showTimetable, reads the count again after this increment.
        if (!showTicketData.qrForwardData.isNullOrEmpty()) {
            ticketsActivateUseCase.setScanTime(showTicketData.id.toString(), System.currentTimeMillis())
            ticketsActivateUseCase.incrementCount(showTicketData.id.toString())
        }

        viewState.showTimetable(
            showTicketData,
            passengerType = passengerType,
            showZalroRixView = canZalroRix(),
            isOfflineMode = settingsUseCase.isOfflineModeEnabled,
            showNfcButton = showTicketData.hasValidQr(ticketUsedCount)
        )
        viewState.setFavoriteChecked(cashBackProvider.isRegistered())
        // An already-paid order leaves the view in loading state. This method does not clear it.
        if (showTicketData.isAlreadyPayment) viewState.setLoading(true)
        loadBonusBalance()
        loadCurrentSchedule()
    }

    /**
     * Chooses one of three view outcomes: loading shows the unavailable state, success shows the
     * filtered upcoming times, and any other state shows the failure's message followed by the
     * unavailable state.
     */
    private fun handleCurrentSchedule(result: Result<StationTimes>) {
        val times = result.orNull

        if (result.isLoading) {
            Timber.tag("ThanksBuying").d("Failed loading current schedule. Schedule is null or empty")
            viewState.showScheduleUnavailable()
        } else if (result.isSuccess) {
            Timber.tag("ThanksBuying").d("Successfully loading current schedule")
            // If times or actualTimes is null, the method returns before showStations, so a
            // success without data leaves the station list unchanged.
            viewState.showStations(favoritesUseCase.filterUpcomingTimes(times?.actualTimes ?: return))
        } else {
            // A result that is neither loading nor success and has no failure shows nothing.
            result.failure?.let {
                Timber.tag("ThanksBuying").e(it.throwable, "Failed loading current schedule")
                viewState.showStationIndex(it.errorType.messageId)
                viewState.showScheduleUnavailable()
            }
        }
    }

    /**
     * Asks for the order status, then reloads the full order by the same orderId, and maps it
     * through OrderTicketMapper2. The results are delivered on the main thread.
     */
    private fun requestPayment(passengerType: PassengerType) {
        val disposable = paymentUseCase.getOrderStatusById(showTicketData.orderId)
            .flatMap { paymentUseCase.getOrder(showTicketData.orderId) }
            .map { orderTicketMapper.fromOrder(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                paymentInProgress = true
                viewState.setFavoriteEnabled(paymentInProgress)
            }
            .doFinally {
                paymentInProgress = false
                viewState.setFavoriteEnabled(false)
            }
            .subscribe({ order ->
                showTicketData = order.toShowTicketData(TicketsTab.ACTIVE)
                // The ticket is rendered only after a successful reload. On error, the view gets
                // showRouteDetails and no ticket content.
                renderTicketView(passengerType)
                if (order.isAlreadyPayment()) {
                    Timber.tag("ThanksBuying").d("Order status: already payment")
                }
            }, { error ->
                Timber.tag("ThanksBuying").e(error, "Failed check order status")
                viewState.showRouteDetails()
            })
        addDisposable(disposable)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(ThanksBuyingComponent::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(ThanksBuyingComponent::class.java)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Beneficiary types apply only when isReadyForOrder is true. isDataLoaded is read after
        // clearCache, and the helper or plain beneficiary type depends on it.
        val passengerType = if (benefitUseCase.isReadyForOrder()) {
            benefitUseCase.clearCache()
            if (benefitUseCase.isDataLoaded()) {
                PassengerType.BENEFICIARY_HELPER
            } else {
                PassengerType.BENEFICIARY
            }
        } else {
            PassengerType.STANDARD
        }
        requestPayment(passengerType)
    }

    fun onFavoriteClick() {
        router.clearBackStack()
    }

    fun clearView() {
        viewState.hideContent()
    }

    fun setTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
    }

    /**
     * When the NFC wicket path is available, opens the ticket details screen. Otherwise it opens
     * the tutorial named by showTicketData.instruction, with the second argument set to false.
     */
    fun openPaymentOrTutorial() {
        if (canZalroRix()) {
            router.navigateToScreen(ShowTicketDetailsDrawerScreen(showTicketData))
        } else {
            val tutorialType = TutorialType.fromName(showTicketData.instruction)
            router.navigateToScreen(TicketTutorialScreen(tutorialType, false))
        }
    }

    /**
     * From now on, back presses go to scheduleNextScreen until onBack clears the listener.
     */
    fun onPaymentFinished() {
        router.setBackListener { scheduleNextScreen() }
    }

    fun onBack() {
        router.clearBackListener()
    }

    fun checkPermission(permissionName: String) = permissionsHelper.requestPermission(permissionName)

    /**
     * Reloads the active tickets from the network first. The back stack is cleared and My Tickets
     * opened only on success, and a failure shows showRouteDetails.
     */
    fun goToMyTickets() {
        val disposable = ticketsUseCase.loadTicketsFromNetwork(TicketsTab.ACTIVE)
            .doOnSubscribe { viewState.setFavoriteEnabled(true) }
            .doFinally { viewState.setFavoriteEnabled(false) }
            .subscribe({
                router.clearBackStack()
                router.navigateTo(MyTicketsDrawerScreen())
            }, {
                viewState.showRouteDetails()
            })
        addDisposable(disposable)
    }

    /**
     * Requires all three conditions. For example, a departure station with an NFC wicket and NFC
     * available still returns false while hasValidQr holds for the current used count.
     */
    private fun canZalroRix(): Boolean {
        val ticketUsedCount = ticketsActivateUseCase.getUsedCount(showTicketData.id.toString())
        return showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable() && !showTicketData.hasValidQr(ticketUsedCount)
    }

    /**
     * Shows the bonus earned on this ticket together with the current balance. Failures are only
     * logged.
     */
    private fun loadBonusBalance() {
        val disposable = cashBackProvider.getBonuses()
            .subscribe({
                when {
                    it.isSuccess -> {
                        it.dataOrNull()?.let { balance ->
                            viewState.showNotification(showTicketData.bonusEarned, balance.amount)
                        }
                    }
                    it.isFailure -> {
                        val failure = it.failureOrNull()
                        if (failure != null) {
                            Timber.d(failure.exception)
                        }
                    }
                }
            }, ErrorLogger)
        addDisposable(disposable)
    }

    /**
     * Skips loading for trips dated before yesterday. With today as the 10th, a ticket dated the
     * 8th stops here with refreshing turned off, and one dated the 9th is loaded.
     */
    private fun loadCurrentSchedule() {
        val ticketData = showTicketData
        if (ticketData.date?.toLocalDate()?.isBefore(LocalDate.now().minusDays(1L)) == true) {
            viewState.setRefreshing(false)
            return
        }
        // Starts empty. It stays empty when categoryId is null, and is otherwise filled with the
        // ids TrainCategoryType maps the category to.
        val longList = ArrayList<Long>()
        ticketData.categoryId?.let {
            longList.addAll(TrainCategoryType.getCategoryIdsFor(it.toLong()))
        }
        // A null date returns here without calling setRefreshing, unlike the early return above.
        val date = ticketData.date ?: return
        val disposable = favoritesUseCase.loadStationTimes(date.toLocalDate(), ticketData.fromStation, ticketData.toStation, longList)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({
                handleCurrentSchedule(it)
            }, ScheduleErrorLogger)
        addDisposable(disposable)
    }

    fun onPrimaryClick() {
        router.clearBackStack()
        router.navigateTo(CashBackScreen())
    }

    fun openFavoritesAdd() {
        router.clearBackStack()
        router.navigateTo(BuyTicketScreen(date = showTicketData.date?.toLocalDate()))
    }

    fun showBriveLia() {
        viewState.showStationIndex(R.string.activate_ticket_info)
    }

    fun openEditTicket() {
        router.navigateToScreen(QrScannerDrawerScreen(showTicketData))
    }

    /**
     * Does nothing while the payment stream is active. An already-paid order opens My Tickets 50
     * ms after the back stack is cleared, posted rather than navigated at once.
     */
    private fun scheduleNextScreen() {
        if (!paymentInProgress) {
            router.clearBackStack()
            if (showTicketData.isAlreadyPayment) {
                postDelayed(50L) { router.navigateTo(MyTicketsDrawerScreen()) }
            }
        }
    }

    /**
     * Opens the ticket screen only when NFC is switched on. Otherwise it asks the user to enable
     * it.
     */
    fun onNfcClick() {
        if (nfcHelper.isNfcEnabled()) {
            router.navigateToScreen(ShowTicketDrawerScreen(showTicketData))
        } else {
            viewState.showEnableNfcDialog()
        }
    }

    fun onZalroRixClick() {
        Timber.tag("ThanksBuying").d("On activate ticket click")

        // Any trip type other than ONE_WAY is reported as a round-trip outbound click.
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportActivateOneWayTicketClick()
        } else {
            analytics.reportActivateRoundTripOutboundClick()
        }

        // A date equal to or later than now shows the empty state. A past or null date leads to
        // the activation confirmation.
        if (showTicketData.date?.let { !LocalDateTime.now().isAfter(it) } == true) {
            viewState.showEmptyState()
        } else {
            viewState.showZalroRixConfirmation()
        }
    }

    fun hideLoading() {
        viewState.hideContent()
    }
}
