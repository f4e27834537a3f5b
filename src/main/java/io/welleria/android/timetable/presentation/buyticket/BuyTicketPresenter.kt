/*
 * Drives the ticket purchase screen: it keeps a ScheduleFilter (stations, date, train categories,
 * current category, trip type), mirrors it into the view, and saves it through
 * buyTicketUseCase.saveScheduleFilter on every applyScheduleFilter call. initScheduleFilter has to
 * run before onFirstViewAttach, which reads the lateinit scheduleFilter, and personalData is only
 * assigned by loadPersonalData or updateEmail, so one of those must run before onBuyTicketClick.
 * User actions change the filter and then call loadScheduleData, which replaces any running tariff
 * request and, when it ends, recomputes buy-button availability and benefit state. Station picks
 * come back through a search-result stream that is subscribed just before each navigation to the
 * station search screen. Every displayed price passes through showTicketPrice, which shows zero
 * while the benefit use case is ready for an order.
 */
package io.welleria.android.timetable.presentation.buyticket

import android.content.Context
import android.util.Log

import app.cashback.CashbackManager
import app.di.ComponentRegistry
import app.di2.BuyTicketInjector
import app.di2.SearchStationInjector
import app.drawer.CreatingOrderDrawerScreen
import app.drawer.DrawerScreenController
import app.drawer.FragmentAnim
import app.drawer.PassengerScreen
import app.drawer.SearchStationScreen
import app.drawer.TutorialScreen
import app.express2.ExpressPassengerInfoData
import app.model2.PersonalData
import app.error.ErrorType
import app.error.Result
import rail.ticket.PassengerType
import app.benefit.TripSearchView
import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.BuyTicketInteractor
import app.checkout.PersonalDataInteractor
import app.checkout.SettingsInteractor
import app.checkout.StationSearchResults
import app.checkout.StationsInteractor as StationsUseCase
import app.checkout.PlaceholderUseCase as TariffUseCase
import app.checkout.UserAuthorizer
import app.share.formatDate
import app.share.NfcStatusChecker
import app.share.PriceFormatter
import app.share.createDate
import app.share.moscowDateInTwoDays
import app.share.todayMoscowDate
import app.share.tomorrowMoscowDate
import validation.EmailValidator

import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.DocType
import io.welleria.android.timetable.data.source.local.constants.SearchTag
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.AvailableTariff
import io.welleria.android.timetable.domain.model.BuyTicketData
import io.welleria.android.timetable.domain.model.CreatingOrderModel
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.domain.model.SearchStationsResult
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.welleria.android.timetable.services.NetworkChangingWorker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import moxy.InjectViewState

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import timber.log.Timber

/**
 * The Buy ticket presenter.
 */
@InjectViewState
class BuyTicketPresenter : BasePresenter<TripSearchView>() {

    /**
     * The stations use case.
     */
    @Inject
    lateinit var stationsUseCase : StationsUseCase

    @Inject
    lateinit var tariffUseCase : TariffUseCase

    /**
     * Buy ticket interactor.
     */
    @Inject
    lateinit var buyTicketUseCase : BuyTicketInteractor

    /**
     * Benefit use case
     */
    @Inject
    lateinit var benefitUseCase : BenefitsUseCase

    /**
     * Settings use case
     */
    @Inject
    lateinit var settingsUseCase : SettingsInteractor

    /**
     * Personal data interactor.
     */
    @Inject
    lateinit var personalDataUseCase : PersonalDataInteractor

    /**
     * Cash back provider
     */
    @Inject
    lateinit var cashBackProvider : CashbackManager

    /**
     * Used only by handleNotAuthorized, which disables its flags before the tutorial screen
     * replaces this one.
     */
    @Inject
    lateinit var agreementsUseCase : UserAuthorizer

    /**
     * Opens the station search, passenger, order creation and tutorial screens.
     */
    @Inject
    lateinit var router : DrawerScreenController

    /**
     * Resolves string resources for the date label, dialogs, price text and analytics values.
     */
    @Inject
    lateinit var context : Context

    /**
     * Receives screen, tab, route and purchase events; none of these calls changes presenter
     * state.
     */
    @Inject
    lateinit var analytics : TicketAnalyticsReporter

    /**
     * Read by updateTicketAvailability; when NFC is available, the stations' QR flags no longer
     * matter.
     */
    @Inject
    lateinit var nfcHelper : NfcStatusChecker

    /**
     * Set the first time the stale-data alert is shown in onBuyTicketClick and never reset in this
     * class, so that alert appears at most once per presenter.
     */
    private var promptShown = false

    /**
     * The use case for search stations.
     */
    private lateinit var searchStationUseCase : StationSearchResults
    /**
     * Schedule filter.
     */
    private lateinit var scheduleFilter : ScheduleFilter
    /**
     * The user personal data.
     */
    private lateinit var personalData : PersonalData
    /**
     * The departure station.
     */
    private var departureStation : LocalStation? = null
    /**
     * The destination station.
     */
    private var destinationStation : LocalStation? = null
    /**
     * The current available tariff.
     */
    private var currentAvailableTariff : AvailableTariff? = null
    /**
     * If `true` date selection is enabled.
     */
    private var dateSelectionEnabled : Boolean = false

    /**
     * The load schedule data disposable subscription.
     */
    private var loadSubscription : Disposable = Disposables.disposed()

    /**
     * If `true` this initial load.
     */
    private var initialLoad : Boolean = true

    /**
     * Injects the presenter dependencies.
     */
    override fun onInit() {
        // Assigns all the lateinit @Inject fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        ComponentRegistry.getComponent(BuyTicketInjector::class.java).inject(this)
    }

    fun retryLoad() {
        cancelTimer()
    }

    /**
     * Frees injector component.
     */
    override fun onTearDown() {
        // Releases the component that onInit fetched from the same registry key.
        ComponentRegistry.clearComponent(BuyTicketInjector::class.java)
    }

    /**
     * Initializes the filter, the stations and the view, then loads the schedule.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Benefits are reset before any benefit-dependent view update further down in this method.
        benefitUseCase.resetBenefits()

        analytics.reportBuyTicketSectionClick()
        // Starts the periodic screen-time analytics reports.
        registerDialogListener()

        // Start station synchronization
        syncStations()

        // Re-applying the unchanged filter saves it and fails fast through the !! checks in
        // applyScheduleFilter if the category or trip type is null.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
            scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType
        )

        // The tariff is still null here, so this call disables the buy button until the first
        // tariff response arrives.
        updateTicketAvailability()

        // The presenter fields are what hasBothStations and the view updates read;
        // loadScheduleData reads the copies held in scheduleFilter.
        departureStation = scheduleFilter.depStation

        destinationStation = scheduleFilter.destStation

        val hasStation = departureStation?.hasWicketNFC
        val hasStation2 = destinationStation?.hasWicketNFC

        Log.d("STAQ", "${hasStation} ${hasStation2}")

        updateBeneficiaryState()

        updateDepartureStationView()

        updateDestinationStationView()

        updateDateLabel()

        updateTrainCategories()

        updateSubmitEnabled()

        updateActionButtons()

        // Does nothing beyond disposing the idle subscription unless both stations are set.
        loadScheduleData()
    }

    /**
     * Enables buying when a priced tariff is loaded and the stations can be passed.
     */
    private fun updateTicketAvailability() {

        // Example: with NFC available this is true whatever the stations are. Without NFC, a
        // departure with QR and no destination gives true, because a null station counts as
        // passable, while a departure without QR gives false.
        val isStationAvailable = (nfcHelper.isNfcAvailable() == false && (departureStation?.hasWicketQR ?: true) && (destinationStation?.hasWicketQR ?: true))
            || nfcHelper.isNfcAvailable() == true

        Log.d("LAA2A", "${departureStation?.expressId} ${departureStation?.hasWicketQR}")
        Log.d("LAA2B", "${destinationStation?.expressId} ${destinationStation?.hasWicketQR}")


        // The total must be present and strictly positive. A total of 0 disables buying, and a
        // total of 52 enables it if the stations pass.
        val isTotalAvailabile = currentAvailableTariff?.totalCost != null && (currentAvailableTariff?.totalCost ?: BigDecimal.ZERO) > BigDecimal.ZERO

        val isBuyAvailable = isTotalAvailabile && isStationAvailable

        // Both onFirstViewAttach and the doFinally of every tariff load call this, so this is the
        // only place the button is turned back on.
        viewState.setBuyButtonEnabled(isBuyAvailable)
    }

    /**
     * Shows the benefit state in the attached view.
     */
    override fun attachView(view: TripSearchView) {
        super.attachView(view)
        Log.d("BBB", "atV hb ${benefitUseCase.isPendingSync()}")
        // Runs on every attach, so a recreated view gets the benefit and agreement checkboxes back
        // from the use case flags.
        viewState.setHasBenefitCheck(benefitUseCase.isPendingSync())
        viewState.setHasZenviVanCheck(benefitUseCase.isNotified())
    }

    /**
     * Stops the network worker and cancels schedule loading.
     */
    override fun onDestroy() {
        // Stops the worker that handleScheduleResponse subscribes to after network errors.
        // loadSubscription is held outside addDisposable, so it is disposed here explicitly.
        NetworkChangingWorker.stop()
        loadSubscription.dispose()
        super.onDestroy()
    }

    /**
     * Synchronizes stations dictionary.
     */
    private fun syncStations() {
        Timber.tag("BuyTicket").d("Sync stations dictionary")
        // Runs once per first attach; a failure is only logged, and the screen keeps working with
        // whatever station dictionary is already stored.
        val startSyncStations = stationsUseCase.syncStationsDictionary()
        addDisposable(
            startSyncStations
                .subscribe(
                    { Timber.tag("BuyTicket").d("Successfully sync stations dictionary") },
                    { throwable -> Timber.tag("BuyTicket").e(throwable, "Failed syncing stations dictionary") }
                )
        )
    }

    /**
     * Refreshes the schedule data.
     */
    fun onSwipeRefresh() {
        Timber.tag("BuyTicket").d("Swipe to refresh for $scheduleFilter")
        loadPersonalData()
        // The first refresh only loads personal data, because onFirstViewAttach already started a
        // schedule load. Every later refresh also reloads the schedule.
        if (!initialLoad) {
            loadScheduleData()
        }
        initialLoad = false
    }

    /**
     * Refreshes the personal and schedule data.
     */
    fun refreshData() {
        // Shares onSwipeRefresh's initialLoad handling, so a first call here also skips the
        // schedule reload.
        onSwipeRefresh()
    }

    /**
     * Handles click on switch stations button.
     */
    fun onSwitchStations() {
        logStationSelection("Click on switch stations")
        val destStation : LocalStation? = destinationStation?.copy()
        val depStation : LocalStation? = departureStation?.copy()
        // The swap is refused when the current destination fails
        // isWicketRequired(StationType.DEP), or when the reversed pair fails the gate test that
        // loadScheduleData uses (new destination hasExit and new departure hasWicket, or both
        // hasWicketAutoActivate). destStation is non-null whenever this branch is taken, because
        // both alternatives test it.
        if (destStation != null && !destStation.isWicketRequired(StationType.DEP) || (destStation != null && depStation != null && !(depStation.hasExit && destStation.hasWicket || depStation.hasWicketAutoActivate && destStation.hasWicketAutoActivate))) {
            viewState.showStationErrorDialog(
                R.string.alert,
                context.getString(R.string.ticket_from_station_not_available, destStation!!.name),
                R.string.ok
            );
        } else {
            // With no destination the swap always goes ahead, which leaves the departure empty.
            destinationStation = departureStation;
            departureStation = destStation;
            updateDestinationStationView();
            updateDepartureStationView();
            analytics.reportStationsSwap();
            // The category list and the current category carry over unchanged; only the stations
            // are exchanged in the saved filter.
            applyScheduleFilter(
                departureStation, destinationStation, scheduleFilter.date,
                scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
                scheduleFilter.tripType
            );
            loadScheduleData();
        }
    }

    /**
     * Handles click on departure station.
     */
    fun onDepartureStationClick() {
        logStationSelection("Click on the departure station")
        // The result subscription is created before navigating so that the search screen's answer
        // reaches onStationsSelected; each click adds one more subscription.
        subscribeToStationSearch()
        router.navigateToScreenWithAnim(SearchStationScreen(departureStation, destinationStation, StationType.DEP, SearchTag.BUY_TICKET), FragmentAnim.NONE)
    }

    /**
     * Handles click on destination station.
     */
    fun onDestinationStationClick() {
        logStationSelection("Click on the destination station")
        subscribeToStationSearch()
        router.navigateToScreenWithAnim(SearchStationScreen(departureStation, destinationStation, StationType.DEST, SearchTag.BUY_TICKET), FragmentAnim.NONE)
    }

    /**
     * Handles click on clear departure station button.
     */
    fun onClearDepartureStation() {
        Timber.tag("BuyTicket").d("Clear departure station ${departureStation?.name}")
        // The cleared filter is saved, but no schedule load runs here; the next load follows the
        // station chosen on the search screen.
        viewState.showStation(null)
        departureStation = null
        applyScheduleFilter(
            null, scheduleFilter.destStation, scheduleFilter.date,
            scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType
        )
        updateActionButtons()
        updateSubmitEnabled()
        viewState.setDepStationClearVisibility(false)
        subscribeToStationSearch()
        // Opens the search with the departure already null, so the screen starts from an empty
        // departure.
        router.navigateToScreenWithAnim(SearchStationScreen(departureStation, destinationStation, StationType.DEP, SearchTag.BUY_TICKET), FragmentAnim.NONE)
    }

    /**
     * Handles click on clear destination station button.
     */
    fun onClearDestinationStation() {
        Timber.tag("BuyTicket").d("Clear destination station ${destinationStation?.name}")
        // Mirrors onClearDepartureStation for the destination field; updateActionButtons is not
        // called here.
        viewState.showDestination(null)
        destinationStation = null
        applyScheduleFilter(
            scheduleFilter.depStation, null, scheduleFilter.date,
            scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType
        )
        updateSubmitEnabled()
        viewState.setDestStationClearVisibility(false)
        subscribeToStationSearch()
        router.navigateToScreenWithAnim(SearchStationScreen(departureStation, destinationStation, StationType.DEST, SearchTag.BUY_TICKET), FragmentAnim.NONE)
    }

    /**
     * Handles click on one way trip type tab.
     */
    fun onOneWayTabClick() {
        Timber.tag("BuyTicket").d("On one way tab click")
        analytics.reportOneWayClick()
        val type = TripType.ONE_WAY;
        // One-way is never rejected, so the filter is saved and the schedule reloaded right away.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
            scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
            type
        );
        viewState.showTripType(type);
        loadScheduleData();
    }

    /**
     * Handles click on two way trip type tab.
     */
    fun onTwoWayTabClick() {
        Timber.tag("BuyTicket").d("On two way tab click")
        analytics.reportRoundTripClick()
        val destinationStation = scheduleFilter.destStation
        // With no destination selected, the tab click changes nothing, not even the shown trip
        // type.
        if (destinationStation != null) {
            // For a round trip the destination is checked as a departure station
            // (StationType.DEP). When that check fails, an alert is shown and the trip type falls
            // back to ONE_WAY without reloading the schedule.
            if (!destinationStation.isWicketRequired(StationType.DEP)) {
                viewState.showStationErrorDialog(
                    R.string.alert,
                    context.getString(
                        R.string.ticket_two_way_not_available,
                        destinationStation.name
                    ),
                    R.string.ok
                )
                val type = TripType.ONE_WAY;
                applyScheduleFilter(
                    scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
                    scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
                    type
                );
                viewState.showTripType(type);
            } else {
                val type = TripType.TWO_WAY;
                applyScheduleFilter(
                    scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
                    scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
                    type
                );
                viewState.showTripType(type);
                loadScheduleData();
            }
        }
    }

    /**
     * Handles click on choose date tab.
     */
    fun onChooseDateTabClick() {
        Timber.tag("BuyTicket").d("Click choose date tab")
        analytics.reportBuyTicketDatePick()
        // The picker opens on the current filter date, and the chosen date comes back through
        // onDateSelected.
        viewState.showDatePicker(scheduleFilter.date);
    }

    fun onBeneficiaryToggled(checked : Boolean) {
        benefitUseCase.setCompleted(checked)
        // With no tariff loaded, the price falls back to -1; showTicketPrice then formats -1, or 0
        // once the benefit use case reports readiness for an order.
        val price = currentAvailableTariff?.totalCost ?: BigDecimal.ONE.negate();
        showTicketPrice(price)
        viewState.setBenefitLayoutVisible(checked)
    }

    fun onAgreementToggled(checked : Boolean) {
        benefitUseCase.setNotified(checked)
        viewState.setZenviVanDataVisible(checked)
    }

    fun updateBeneficiaryTexts() {
        Log.d("KKK1", "${settingsUseCase.serverSettings}")
        Log.d("KKK2", "${settingsUseCase.benefits}")
        // Missing title or text from the server settings becomes an empty string in the dialog.
        viewState.showDialog(settingsUseCase.benefits.beneficiary_text_title ?: "", settingsUseCase.benefits.beneficiary_text ?: "")
    }

    fun onBeneficiaryClick() {
        // The beneficiary screen opens only when the stations allow exemptions for the current
        // trip type.
        if (!isRoundTripAllowed()) {
            return
        }


        val data = benefitUseCase.getSavedData()
        // Saved beneficiary data opens the passenger screen in edit mode; with none saved, it
        // opens with empty passenger info.
        val companyData = if (data != null) ExpressPassengerInfoData(chosenPassenger = data, isEditMode = true) else ExpressPassengerInfoData()
        router.navigateTo(PassengerScreen(companyData, PassengerType.BENEFICIARY))
    }

    fun onBeneficiaryHelperClick() {
        val data = benefitUseCase.getDraftData()
        // Same as onBeneficiaryClick, but for the helper draft data and with no exemption check.
        val companyData = if (data != null) ExpressPassengerInfoData(chosenPassenger = data, isEditMode = true) else ExpressPassengerInfoData()
        router.navigateTo(PassengerScreen(companyData, PassengerType.BENEFICIARY_HELPER))
    }

    fun clearNotifications() {
        viewState.hideDatePicker()
    }

    fun updateEmail(email : String) {
        // Only the email comes from the argument; the other fields are fixed placeholder values.
        // The record replaces personalData and is saved.
        val data = PersonalData("-", "-", "-", DocType.PAPER, "", email)
        personalData = data;
        personalDataUseCase.savePersonalData(personalData);
    }

    /**
     * Handles train category selection.
     */
    fun onTrainCategorySelected(idx: Int) {
        analytics.reportTicketCategoryPick()

        Log.d("QAS2", "${idx}")


        // idx indexes the picker list, which omits OTHER, and must be within its range.
        val category = scheduleFilter.trainCategories.filter { it != TrainCategoryType.OTHER }[idx]
        // Example: with categories A, OTHER, B, the picker shows A and B, so idx 1 selects B. Only
        // the current category changes; the list itself is kept.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
            scheduleFilter.trainCategories, category,
            scheduleFilter.tripType
        )
        viewState.selectTrainCategory(idx)
        Timber.tag("BuyTicket")
            .d("On train category selected: %s (%s)", category.id, category.name)
        loadScheduleData()
    }

    /**
     * Handles click on the date.
     */
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        Timber.tag("BuyTicket").d("On date selected $dayOfMonth.${month + 1}.$year")
        // The picker month is zero-based, so month 0 becomes 1 before createDate builds the date.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, createDate(year, month + 1, dayOfMonth),
            scheduleFilter.trainCategories, scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType
        )
        // updateDateLabel may clamp the date back to today, so it runs before the load uses the
        // date.
        updateDateLabel()
        loadScheduleData()
    }

    fun onViewHidden() {
        viewState.hideAlert()
    }

    /**
     * Handles click on buy ticket action.
     */
    fun onBuyTicketClick(confirmedPurchase : Boolean = true) {
            Timber.tag("BuyTicket").d("On buy ticket click")

        // An invalid email shows the validator's message and stops the purchase.
        val emailValidator = EmailValidator.validate(personalData.email)
        if (!emailValidator.isValid) {
            viewState.showErrorMsg(emailValidator.errorResId);
            return;
        }
        // Without a tariff or without both stations, the click returns silently.
        val tariff = currentAvailableTariff ?: return
        if (!hasBothStations()) return;

        // The add-benefit alert applies only to confirmed purchases on exemption-eligible
        // stations: a pending sync with no saved benefit shows the alert and stops. Passing
        // confirmedPurchase = false skips this check.
        if (confirmedPurchase && isRoundTripAllowed()) {
            if (benefitUseCase.isPendingSync() && benefitUseCase.getSavedBenefit() == null) {
                viewState.showAddBenefitAlert()
                return;
            }
        }

        // When ready for order with stale data and no helper draft, the alert is shown only on the
        // first such click; later clicks go on to create the order.
        if (benefitUseCase.isReadyForOrder() && benefitUseCase.isDataStale()) {
            if (benefitUseCase.getDraftData() == null) {
                if (!promptShown) {
                    promptShown = true
                    viewState.showAddZenviVanAlert();
                    return;
                }
            }
        }


        // With benefit data pending sync, the saved beneficiary is turned into ticket data
        // carrying the user's email. A null at either step falls back to personalData.
        val personalData2 = if (benefitUseCase.hasBenefitsData() && benefitUseCase.isPendingSync()) {
            val savedData = benefitUseCase.getSavedData()
            if (savedData != null) {
                val data = savedData.toTicketData(personalData.email)
                if (data != null)
                    data
                else
                    personalData
            } else {
                personalData
            }
        } else {
            personalData
        }

        // The -1 ids and empty names are only fallbacks, since both stations were checked above.
        // The order date joins the filter date with the current time of day, and a null current
        // category throws at the !!.
        val model = CreatingOrderModel(tariff.price, tariff.totalCost,
            scheduleFilter.tripType, tariff.tariffId,
            departureStation?.expressId ?: -1, destinationStation?.expressId ?: -1,
            departureStation?.name ?: "", destinationStation?.name ?: "",
            date = LocalDateTime.of(scheduleFilter.date, LocalTime.now()),
            personalData = listOf(personalData2), trainCategoryId = scheduleFilter.currentTrainCategory!!.id,
            fromStationHasWicketNFC = departureStation?.hasWicketNFC ?: false, toStationHasWicketNFC = destinationStation?.hasWicketNFC ?: false)
            // A category whose titleResId is -1 is reported with an empty label.
            analytics.reportBuyTicketTrainCategory(
                if (scheduleFilter.currentTrainCategory!!.titleResId != -1) context.getString(
                    scheduleFilter.currentTrainCategory!!.titleResId
                ) else ""
            )
            analytics.reportBuyTicketRoute(
                departureStation?.name ?: "",
                destinationStation?.name ?: ""
            )
            analytics.reportBuyTicketTripType(scheduleFilter.tripType);
            analytics.reportBuyTicketDate(scheduleFilter.date.toString())

        Timber.tag("BuyTicket").d("Go to but ticket with: $model")
        router.navigateTo(CreatingOrderDrawerScreen(model))
    }

    fun isDateSelectionEnabled() : Boolean {
        return dateSelectionEnabled;
    }

    fun setDateSelectionEnabled(enabled : Boolean) {
        dateSelectionEnabled = enabled
    }
    /**
     * Updates date label.
     */
    private fun updateDateLabel() {
        // Valid dates run from todayMoscowDate() up to nine days after the device's
        // LocalDate.now(). Example: a filter date ten days ahead is reset to today.
        val today = todayMoscowDate();
        val dateFuture = LocalDate.now().plusDays(9);

        if (scheduleFilter.date.isBefore(today) || scheduleFilter.date.isAfter(dateFuture)) {
            // The clamped date is written straight into the filter without saveScheduleFilter; it
            // is saved at the next applyScheduleFilter.
            scheduleFilter.date = today
        }

        val text : String;
        // Today, tomorrow and the day after get a relative word that is lowercased and then given
        // a titlecased first character; any other date gets no word.
        if (scheduleFilter.date.isEqual(today)) {
            text = context.getString(R.string.scheduleToday).lowercase(Locale.getDefault()).let { it.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }};
        } else if (scheduleFilter.date.isEqual(tomorrowMoscowDate())) {
            text = context.getString(R.string.scheduleTomorow).lowercase(Locale.getDefault()).let { it.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }}
        } else if (scheduleFilter.date.isEqual(moscowDateInTwoDays())) {
            text = context.getString(R.string.ticketSnippetViewModelDayAfterTomorrow).lowercase(Locale.getDefault()).let { it.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }}
        } else {
            text = ""
        }
        // With no relative word the label is just the "dd MMMM" date, falling back to the blank
        // text if formatting returns null. Otherwise it reads "<word>, <date>".
        val label = if (text.isBlank()) formatDate(
            scheduleFilter.date,
            "dd MMMM"
        ) ?: text else String.format("%s, %s", text, formatDate(
            scheduleFilter.date,
            "dd MMMM"
        ))
        val title = formatDate(
            scheduleFilter.date,
            "dd MMMM"
        )
        // The activation date is only updated when formatting succeeds.
        if (title != null) {
            viewState.setActivationDate(title);
        }
        viewState.showDate(label)
    }

    /**
     * Updates departure depStation view.
     */
    private fun updateDepartureStationView() {
        viewState.showStation(departureStation?.name)
        viewState.setDepStationClearVisibility(departureStation != null)
        // The NFC badge follows hasWicketNFC and stays hidden when no station is set.
        viewState.setDepStationNFCVisibility(departureStation?.hasWicketNFC ?: false)
    }

    /**
     * Updates destination depStation view.
     */
    private fun updateDestinationStationView() {
        viewState.showDestination(destinationStation?.name)
        viewState.setDestStationClearVisibility(destinationStation != null)
        viewState.setDestStationNFCVisibility(destinationStation?.hasWicketNFC ?: false)
    }

    /**
     * Updates submit button.
     */
    private fun updateSubmitEnabled() {
        // The pinned schedule layout is shown only once both stations are chosen.
        setScheduleVisible(hasBothStations())
    }

    /**
     * Updates action buttons.
     */
    private fun updateActionButtons() {
        // The buy button and the no-data hint are always in opposite states.
        viewState.setButtonVisible(hasBothStations())
        viewState.setNoDataInfoVisibility(!hasBothStations())
    }

    /**
     * Shows or hides schedule view.
     */
    private fun setScheduleVisible(show: Boolean) {
        viewState.setPinnedLayoutVisible(show)
    }

    /**
     * Updates train categories pickers.
     */
    private fun updateTrainCategories() {
        // OTHER is left out so that picker indices match onTrainCategorySelected and
        // getTrainCategoryIndex.
        val trainCategories = scheduleFilter.trainCategories
            .filter { it != TrainCategoryType.OTHER }
            .map { context.getString(it.titleResId) }
        // The index is -1 while the list is empty, for example right after a station change.
        viewState.setTrainCategory(trainCategories, getTrainCategoryIndex());
        viewState.selectTrainCategory(getTrainCategoryIndex());
    }

    /**
     * Subscribes to the stations search.
     */
    private fun subscribeToStationSearch() {
        // The search use case comes from the SearchStationInjector component on each call, so the
        // field is set before getSearchResults is read.
        searchStationUseCase = ComponentRegistry.getComponent(SearchStationInjector::class.java)
            .searchStationUseCase
        addDisposable(
            searchStationUseCase
                .getSearchResults()
                .subscribe { onStationsSelected(it) }
        )
    }

    /**
     * Loads the schedule with currently set filters.
     */
    private fun loadScheduleData() {
        Log.d("BBB", "loadScheduleData")
        // Disposing first means a slower response to an older filter can no longer apply. This
        // also happens when the method returns early.
        loadSubscription.dispose()
        if (!hasBothStations()) return
        val departureStation = scheduleFilter.depStation
        val destinationStation = scheduleFilter.destStation
        // hasBothStations checks the presenter fields, while the request uses the filter's copies,
        // so both are checked.
        if (departureStation != null && destinationStation != null) {
            Timber.tag("BuyTicket").d("Load schedule data with $scheduleFilter")
            viewState.setNoTravelsVisibility(false)
            viewState.setPriceVisibility(false)
            // The button stays disabled until doFinally recomputes availability from the new
            // tariff.
            viewState.setBuyButtonEnabled(false)
            // Sales are open when the destination hasExit and the departure hasWicket, or when
            // both stations hasWicketAutoActivate. Example: a departure without a wicket and no
            // shared auto-activation leads to the no-sales branch.
            if (destinationStation.hasExit && departureStation.hasWicket
                || destinationStation.hasWicketAutoActivate && departureStation.hasWicketAutoActivate) {
                viewState.setNoSalesVisibility(false)
                // The tariff is cleared first, so a failed request leaves no stale price to enable
                // buying.
                currentAvailableTariff = null
                loadSubscription = buyTicketUseCase
                    .loadTariffs(
                        departureStation.expressId,
                        destinationStation.expressId,
                        scheduleFilter.date,
                        scheduleFilter.currentTrainCategory,
                        scheduleFilter.tripType
                    )
                    .doOnSubscribe { viewState.setPriceProgressVisibility(true) }
                    .doFinally {
                        // doFinally also runs when a newer load disposes this request, so progress
                        // is hidden and availability recomputed either way.
                        viewState.setPriceProgressVisibility(false)
                        viewState.hideProgressLoading();
                        updateTicketAvailability()
                        updateBeneficiaryState()
                    }
                    .subscribe(
                        { handleScheduleResponse(it) },
                        { throwable ->
                            Timber.tag("BuyTicket").w(throwable, "Failed loading schedule data with $scheduleFilter")
                            // Stream errors only hide the price; no message is shown.
                            viewState.setPriceVisibility(false)
                        }
                    )
            } else {
                // Routes without sales hide the pinned layout and the buy button and show the
                // no-sales notice.
                viewState.setPinnedLayoutVisible(false)
                viewState.setNoSalesVisibility(true)
                viewState.setButtonVisible(false)
            }
        }
    }

    /**
     * Checks if it is 23:30 or later and today is selected.
     */
    private fun isLateNight(): Boolean {
        // The hour comes from the device's default time zone, while the date check uses
        // todayMoscowDate(). Example: at 23:45 with today selected this is true; at 23:29 it is
        // false.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return hour == 23 && minute >= 30 && scheduleFilter.date.isEqual(todayMoscowDate())
    }


    /**
     * Checks if both stations are selected.
     */
    private fun hasBothStations(): Boolean {
        // Reads the presenter fields, not the filter's stations.
        return departureStation != null && destinationStation != null
    }

    /**
     * Checks if the selected stations allow exemptions for the current trip type.
     */
    private fun isRoundTripAllowed() : Boolean {
        Log.d("BBB", "WE = ${departureStation?.hasWicketExemptions} ${destinationStation?.hasWicketExemptions} ${scheduleFilter.tripType.code}")

        // Example: TWO_WAY needs exemptions at both stations, while ONE_WAY needs them only at the
        // departure. A missing station or any other trip type gives false.
        if (scheduleFilter.tripType == TripType.TWO_WAY && departureStation?.hasWicketExemptions == true && destinationStation?.hasWicketExemptions == true) {
            return true
        }

        if (scheduleFilter.tripType == TripType.ONE_WAY && departureStation?.hasWicketExemptions == true) {
            return true
        }

        return false
    }

    /**
     * Apply retrieved schedule data.
     */
    private fun applyScheduleData(scheduleData: BuyTicketData) {
        Timber.tag("BuyTicket").d("Successfully loading schedule with $scheduleFilter")
        // Stored first, because the price display below and updateTicketAvailability in doFinally
        // both read it.
        currentAvailableTariff = scheduleData.availableTariff

        val trainCatg = scheduleData.selectedTrainCategory
        if (trainCatg != null) {
            // A category chosen by the response replaces the current one before the list is
            // updated.
            applyScheduleFilter(
                scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
                scheduleFilter.trainCategories, trainCatg,
                scheduleFilter.tripType)
        }

        // The picker list becomes the categories the response allows, while the current category
        // is kept. The filter is saved once more here.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
            scheduleData.availableTrainCategories, scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType)
        updateTrainCategories()
        // The late-night flag is computed when the response arrives, not when the request was
        // sent.
        viewState.setWarningVisibilities(scheduleData.isMcd, isLateNight())
        val price = currentAvailableTariff?.totalCost
        // A positive total shows the price and the buy button. Otherwise -1 is formatted and the
        // no-travels notice is shown.
        if (price != null && price > BigDecimal.ZERO) {
            val price2 = currentAvailableTariff?.totalCost ?: BigDecimal.ONE.negate();
            showTicketPrice(price2)
            viewState.setPriceVisibility(true)
            viewState.setNoTravelsVisibility(false)
            viewState.setButtonVisible(true)
        } else {
            showTicketPrice(BigDecimal.ONE.negate())
            viewState.setPriceVisibility(false)
            viewState.setNoTravelsVisibility(true)
        }
    }

    /**
     * Returns the index of the current train category, or -1 if absent.
     */
    private fun getTrainCategoryIndex(): Int {
        // Returns -1 when no category is set or the list is empty, as it is after a station
        // change.
        // Indexes the picker list, which omits OTHER.
        val trainCategories = scheduleFilter.trainCategories.filter { it != TrainCategoryType.OTHER }
        // Compares by equality against the OTHER-free list, so the result is a picker position.
        for (idx in trainCategories.indices) {
            if (trainCategories[idx] == scheduleFilter.currentTrainCategory) return idx
        }
        return -1
    }

    /**
     * Handles schedule search response.
     */
    private fun handleScheduleResponse(response: Result<BuyTicketData>) {
        val buyTicketData = response.orNull
        // A success with no payload takes the failure path; with no failure object it only hides
        // the price.
        if (response.isSuccess && buyTicketData != null) {
            applyScheduleData(buyTicketData)
        } else {
            val priceNegate = BigDecimal.ONE.negate();
            showTicketPrice(priceNegate)
            viewState.setPriceVisibility(false)
            val failure = response.failure
            if (failure != null) {
                if (response.isFailure && failure.errorType == ErrorType.NOT_AUTHORIZED) {
                    // Resets the cashback registration and returns to the tutorial screen.
                    handleNotAuthorized()
                } else if (response.isFailure && failure.errorType == ErrorType.NO_TARIFF_AVAILABLE) {
                    Timber.tag("BuyTicket").d("No tariff available with $scheduleFilter")
                    viewState.setNoTravelsVisibility(true)
                } else if (response.isFailure && failure.errorType == ErrorType.NETWORK_ERROR) {
                    viewState.showErrorMsg(failure.errorType.messageId)
                    Timber.tag("BuyTicket").e(failure.throwable, "Failed loading schedule data with $scheduleFilter")
                    // Reloads when NetworkChangingWorker emits, on the main thread. Each network
                    // failure adds one more subscription, and onDestroy stops the worker.
                    addDisposable(
                        NetworkChangingWorker
                            .subscribe()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { loadScheduleData() }
                    )
                } else if (response.isFailure && failure.errorType == ErrorType.ERROR_LOAD_INSURANCE) {
                    // This failure still carries BuyTicketData, which is applied like a normal
                    // result so the ticket price is shown.
                    val data = failure.value
                    if (data is BuyTicketData) {
                        applyScheduleData(data)
                        Timber.tag("BuyTicket").e(failure.throwable, "Failed loading insurance tariff")
                    }
                } else {
                    viewState.showErrorMsg(failure.errorType.messageId);
                    Timber.tag("BuyTicket").w(failure.throwable, "Failed loading schedule data with $scheduleFilter")
                }
            }
        }
    }

    /**
     * Handles search station result.
     */
    private fun onStationsSelected(result: SearchStationsResult) {
        // Results from searches started by other screens are ignored.
        if (result.searchTag != SearchTag.BUY_TICKET) return
        // An identical, fully set pair stops here without reloading. If either station is null,
        // the update always proceeds.
        if (departureStation != null && departureStation == result.depStation
            && destinationStation != null && destinationStation == result.destStation
        ) return
        departureStation = result.depStation
        destinationStation = result.destStation
        analytics.reportRouteRequest(departureStation?.name ?: "", destinationStation?.name ?: "")
        updateDepartureStationView()
        updateDestinationStationView()
        updateActionButtons()
        updateSubmitEnabled()
        // The category list is cleared until the response refills it, but the current category is
        // kept for the request.
        applyScheduleFilter(
            result.depStation, result.destStation, scheduleFilter.date,
            ArrayList(), scheduleFilter.currentTrainCategory,
            scheduleFilter.tripType
        )
        updateTrainCategories()
        val destinationStation = destinationStation
        if (destinationStation != null) {
            // Same rule as onTwoWayTabClick, but here the ONE_WAY fallback is still followed by a
            // schedule load.
            if (scheduleFilter.tripType == TripType.TWO_WAY && !destinationStation.isWicketRequired(StationType.DEP)) {
                viewState.showStationErrorDialog(
                    R.string.alert,
                    context.getString(
                        R.string.ticket_two_way_not_available,
                        destinationStation.name
                    ),
                    R.string.ok
                );
                val oneWay = TripType.ONE_WAY;
                applyScheduleFilter(
                    scheduleFilter.depStation,
                    scheduleFilter.destStation,
                    scheduleFilter.date,
                    scheduleFilter.trainCategories,
                    scheduleFilter.currentTrainCategory,
                    oneWay
                );
                viewState.showTripType(oneWay);
            }
        }
        loadScheduleData()
    }

    /**
     * Applies the schedule filter.
     */
    private fun applyScheduleFilter(
        departureStation: LocalStation?, destinationStation: LocalStation?, date: LocalDate,
        trainCategories: List<TrainCategoryType>, currentTrainCategory: TrainCategoryType?,
        tripType: TripType?
    ) {
        // The list is copied with toMutableList, so the caller's list is not shared with the
        // filter. A null category or trip type throws at the !! before the filter is saved.
        scheduleFilter.depStation = departureStation
        scheduleFilter.destStation = destinationStation
        scheduleFilter.date = date
        scheduleFilter.trainCategories = trainCategories.toMutableList()
        scheduleFilter.currentTrainCategory = currentTrainCategory!!
        scheduleFilter.tripType = tripType!!
        buyTicketUseCase.saveScheduleFilter(scheduleFilter)
    }


    private fun updateBeneficiaryState()  {
        // The benefit section follows isAnalyticsEnabled; when it is false the method returns
        // without refreshing the price.
        val analyticsEnabled = settingsUseCase.isAnalyticsEnabled
        viewState.setBenefitsEnabled(analyticsEnabled)
        if (!analyticsEnabled) {
            return
        }
        val persons = benefitUseCase.getSavedData()
        val persons2 = benefitUseCase.getDraftData()

        // The pending-sync flag is refreshed from the exemption rule; attachView and
        // onBuyTicketClick read it back.
        benefitUseCase.setPendingSync(isRoundTripAllowed())

        viewState.setBenefitAvailable(
            isRoundTripAllowed(), settingsUseCase.benefits.beneficiary_not_available_text_title ?: "",
            settingsUseCase.benefits.beneficiary_not_available_text ?: ""
        );
        // The saved beneficiary is shown only when exemptions apply; the helper draft is shown
        // whenever one exists.
        if (benefitUseCase.hasBenefitsData() && persons != null && isRoundTripAllowed()) {
            viewState.setBeneficiaryInfo(persons)
        }
        if (persons2 != null) {
            viewState.setBeneficiaryHelperInfo(persons2);
        }
        viewState.setZenviVanLayoutVisible(isRoundTripAllowed() && benefitUseCase.isDataStale());
        // Without a tariff, -1 is passed on to showTicketPrice.
        var price = currentAvailableTariff?.totalCost ?: BigDecimal.ONE.negate();
        showTicketPrice(price)
    }

    /**
     * Logs a station related action with the current route.
     */
    private fun logStationSelection(screenName: String) {
        Timber.tag("BuyTicket").d("$screenName from %s (%d) to %s (%d)",
            departureStation?.name, departureStation?.expressId,
            destinationStation?.name, destinationStation?.expressId
        )
    }

    /**
     * Handles not authorized.
     */
    private fun handleNotAuthorized() {
        // Steps run in order: cashback registration reset, flags disabled, then the tutorial
        // screen replaces this one.
        cashBackProvider.resetRegistration()
        agreementsUseCase.disableFlags()
        router.replaceScreen(TutorialScreen())
    }

    private fun loadPersonalData() {
        // Loads the stored record into the lateinit field that onBuyTicketClick reads.
        personalData = personalDataUseCase.personalData;
        viewState.setEmail(this.personalData.email);
    }

    private fun showTicketPrice(price : BigDecimal) {
        Log.d("BBB", "${benefitUseCase.isReadyForOrder()} use = ${benefitUseCase.isPendingSync()} vb = ${benefitUseCase.hasBenefitsData()} w = ${benefitUseCase.isCompleted()}")

        var price2 : BigDecimal = price
        // Example: an input of 52 is shown as 0 while the benefit use case is ready for an order;
        // the button text then switches from buy to continue.
        if (benefitUseCase.isReadyForOrder()) {
            price2 = BigDecimal.ZERO
        }

        var message = context.getString(R.string.travel_list_ticket_price, priceFormat.format(price2))

        viewState.setPrice(message);

        viewState.setBuyButtonText(if (benefitUseCase.isReadyForOrder()) R.string.continue_title else R.string.buy)
    }


    private fun registerDialogListener() {
        // The callback gets an Int; only 1 and 2 trigger a report, and other values are ignored.
        repeatEveryMinutes(2) {
            when (it) {
                1 -> {
                    analytics.reportBuyTicketScreenOverOneMinute()
                }
                2 -> {
                    analytics.reportBuyTicketScreenOverTwoMinutes()
                }
            }
        }
    }

    companion object {
        /**
         * A single DecimalFormat from PriceFormatter is shared by all presenter instances.
         */
        @JvmStatic
        private val priceFormat: DecimalFormat = PriceFormatter.formatter;

    }


    fun initScheduleFilter(filter: ScheduleFilter?, startDate : LocalDate?) {
        // Precedence: an explicit filter is used as is. Otherwise the stored filter is mutated to
        // startDate (or today) and ONE_WAY and kept only if it has a category. If neither applies,
        // a new empty-station PASSENGER, ONE_WAY filter is built.
        val initialFilter = filter ?: buyTicketUseCase.scheduleFilter?.apply {
            this.date = startDate ?: LocalDate.now()
            this.tripType = TripType.ONE_WAY;
        }?.takeIf { it.currentTrainCategory != null } ?: ScheduleFilter(
            depStation = null,
            destStation = null,
            date = LocalDate.now(),
            currentTrainCategory = TrainCategoryType.PASSENGER,
            tripType = TripType.ONE_WAY)

        scheduleFilter = initialFilter;

        // The category is looked up again by its tariff id; an explicit filter with a null
        // category throws here.
        val category = TrainCategoryType.findByTrainTariffId(initialFilter.currentTrainCategory!!.trainTariffId);

        // The category list starts empty and is filled by the first tariff response.
        applyScheduleFilter(
            scheduleFilter.depStation, scheduleFilter.destStation, scheduleFilter.date,
            ArrayList(), category,
            scheduleFilter.tripType
        )
    }

}
