/*
 * Drives a train timetable screen: it holds the chosen departure and destination stations, the
 * selected date tab and the train category filter, and pushes schedule lists, favourite state and
 * station labels to `SchedulerView`. Stations come from a search screen result stream, from
 * persisted values via `setDates`, or from ids via `initStationsById`, and each change is saved
 * through `scheduleUseCase` before `loadSchedule` runs. `loadSchedule` combines travels with
 * adverts, stores the full list and categories, then `updateAdvert` filters by the selected
 * categories and renders. The last result's `travelStation` stands in for an express station when
 * favourites are saved or looked up and when purchase filters are built. `onInit` must inject the
 * fields before `onFirstViewAttach` uses them.
 */
package io.welleria.android.timetable.presentation.schedule

import app.analytics.TicketAnalyticsReporter
import android.content.res.Resources
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di2.ScheduleInjector
import app.di2.SearchStationInjector
import org.threeten.bp.LocalDate
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.share.NfcStatusChecker
import app.share.PriceFormatter
import app.share.Repository
import app.share.formatDate
import app.share.createDate as moscowDate
import app.share.toMoscowLocalDate
import app.share.todayMoscowDate
import app.share.tomorrowMoscowDate
import app.di.ComponentRegistry
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.SearchTag
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.domain.model.AdvertModel
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.domain.model.SearchStationsResult
import io.welleria.android.timetable.domain.model.TravelModel
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel
import javax.inject.Inject
import logging.Logger
import app.model2.DateTab
import app.model2.DetailScheduleParams
import app.model2.HeaderData
import moxy.InjectViewState
import app.drawer.BuyTicketScreen
import app.drawer.DetailScheduleScreen
import app.drawer.DrawerScreenController
import app.drawer.FragmentAnim
import app.drawer.ScheduleFilterDrawerScreen
import app.drawer.SearchStationScreen
import io.reactivex.Observable
import io.reactivex.Single
import app.error.Result
import io.reactivex.schedulers.Schedulers
import app.checkout.FavoritesInteractor
import app.checkout.PlaceholderUseCase
import app.checkout.SettingsInteractor
import app.checkout.StationSearchResults
import app.checkout.StationsInteractor
import app.checkout.TravelScheduleRepository
import app.util2.ifNotNullPair
import app.schedule.SchedulerView
import app.calretec.WidgetEvent

@InjectViewState
class SchedulePresenter : BasePresenter<SchedulerView>() {

    companion object {
        /**
         * It lives in the companion object, so the flag is shared by every instance of this
         * presenter and outlives a single instance.
         */
        private var filterSelected: Boolean = false
        /**
         * Formats `totalCost` into the `hybridPrice` text of the express ticket filter.
         */
        private val priceFormat = PriceFormatter.formatter
    }

    /**
     * The `lateinit` fields are filled by `onInit`, and reading any of them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    internal lateinit var settingsUseCase: SettingsInteractor

    @Inject
    internal lateinit var scheduleUseCase: TravelScheduleRepository

    @Inject
    internal lateinit var stationsUseCase: StationsInteractor

    @Inject
    internal lateinit var advertUseCase: PlaceholderUseCase

    @Inject
    internal lateinit var favoritesUseCase: FavoritesInteractor

    @Inject
    internal lateinit var analytics: TicketAnalyticsReporter

    @Inject
    internal lateinit var router: DrawerScreenController

    @Inject
    internal lateinit var nfcHelper: NfcStatusChecker

    @Inject
    internal lateinit var resources: Resources

    @Inject
    internal lateinit var permissionsHelper: Repository

    /**
     * Assigned only in `subscribeToSearchStations`, from the `SearchStationInjector` component.
     */
    private lateinit var searchStationUseCase: StationSearchResults

    /**
     * Holds either the current schedule load or the advert re-render started by `applyFilter`. It
     * is disposed before it is replaced and in `onDestroy`, so at most one of them delivers
     * results.
     */
    private var pendingSubscription: Disposable? = null

    /**
     * Second element of the last successful schedule result. When it is set, it replaces whichever
     * side is an express station in favourites and buy filters, and it names the subtitle.
     */
    private var travelStation: LocalStation? = null
    private var departureStation: LocalStation? = null
    private var destinationStation: LocalStation? = null

    /**
     * A null value means the route is not saved as a favourite. It picks between add and remove
     * and sets the button state.
     */
    private var favoriteId: Long? = null

    private var dateType: DateTab = DateTab.TODAY
    /**
     * Both are changed together only through `selectDate`. This initial value uses the device
     * zone, whereas the tabs use the Moscow date helpers.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Seeded from persisted categories in `onFirstViewAttach` and rebuilt, all selected, from each
     * successful schedule result.
     */
    private var trainCategories = mutableListOf<TrainCategoryViewModel>()

    /**
     * Unfiltered travels of the last result. `updateAdvert` filters them again each time
     * categories change, without refetching.
     */
    private val travels = mutableListOf<TravelModel>()

    /**
     * Only ever incremented, so the 3- and 6-swipe analytics events fire at most once per
     * presenter.
     */
    private var refreshCount = 0

    /**
     * On the first resume the favourite lookup is skipped, because the `loadSchedule(showProgress
     * = true)` call in `onFirstViewAttach` already reloads it in `finishScheduleLoad`.
     */
    private var firstLoad = true

    /**
     * Releases the `ScheduleInjector` component that `onInit` took from `ComponentRegistry`.
     */
    override fun onTearDown() {
        ComponentRegistry.clearComponent(ScheduleInjector::class.java)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(ScheduleInjector::class.java).inject(this)
    }

    fun setFilterSelectedValue(value: Boolean) {
        filterSelected = value
    }

    fun getFilterSelectedValue(): Boolean {
        return filterSelected
    }

    fun onResume() {
        // Rechecks favourite status on later resumes only when a full route exists, since
        // favourites may have changed on another screen.
        if (hasBothStations() && !firstLoad) {
            loadFavoriteStatus()
        }
        firstLoad = false
    }

    fun onRefreshRequested() {
        // Only delegates to `cancelTimer` from the base presenter. No schedule reload happens
        // here.
        cancelTimer()
    }

    private fun showScheduleSummary() {
        // The header is shown only for a complete route. The `""` fallbacks are never reached
        // while both stations are checked as set.
        if (hasBothStations()) {
            viewState.showFilter(
                HeaderData(
                    departureStation?.name ?: "",
                    destinationStation?.name ?: "", dateType, selectedDate
                )
            )
        }
    }

    private fun updateScheduleView() {
        // For a picked date, the date is shown as text through the member `formatDate` (pattern
        // yyyy.MM.dd). For the today and tomorrow tabs, `hideProgress` is called instead.
        if (dateType == DateTab.FOR_DATE) {
            viewState.showMessage(formatDate(selectedDate))
        } else {
            viewState.hideProgress()
        }
    }

    private fun updateSearchButton() {
        // The favourite control is shown only when both stations are set. Its on/off state is
        // handled separately by `updateFavoriteButton`.
        viewState.setFavoriteVisible(hasBothStations())
    }

    private fun updateFavoriteButton() {
        viewState.setFavorite(favoriteId != null)
    }

    private fun selectDate(date: LocalDate, tab: DateTab) {
        selectedDate = date
        dateType = tab
        // Reloads with `showProgress = true`, which hides the favourite control while loading and
        // reloads favourite status once a non-cached result arrives.
        loadSchedule(showProgress = true)
    }

    /**
     * An empty list yields false, so "no categories known" is not treated as "all deselected".
     * With two categories, both unselected, it yields true.
     */
    private fun noCategorySelected() = trainCategories.isNotEmpty() && trainCategories.none { it.isSelected }

    private fun updateSwapButton() {
        setSwapButtonEnabled(hasBothStations())
    }

    private fun logScheduleEvent(message: String) {
        // A null `expressId` passed for `%d` prints as "null" rather than failing.
        timber.log.Timber.tag("Schedule").d(
            "$message from %s (%d) to %s (%d)",
            departureStation?.name,
            departureStation?.expressId,
            destinationStation?.name, destinationStation?.expressId
        )
    }

    private fun addFavorites() {
        // The lambda receives the two stations as `dep` and `dest`. They are copied into `var`s
        // because one may be swapped for `travelStation`.
        ifNotNullPair(departureStation to destinationStation) { (dep, dest) ->
            var departure = dep
            var destination = dest

            analytics.reportTimetableFavoriteAdded()
            logScheduleEvent("On add favorites")

            // An express station is stored under the station the schedule was resolved for
            travelStation?.let {
                // Departure is checked first, so if both sides are express ids only the departure
                // is replaced.
                if (scheduleUseCase.isExpressId(departure.expressId)) {
                    departure = it
                } else if (scheduleUseCase.isExpressId(destination.expressId)) {
                    destination = it
                }
            }

            // `addFavorite` emits a `Result`. A success carrying an id stores it and notifies the
            // widget; a failure shows its error code. An error on the stream itself is only
            // logged, leaving the button unchanged.
            val disposable = favoritesUseCase.addFavorite(departure, destination)
                .subscribe({ result ->
                    if (result.isSuccess) {
                        result.orNull?.let { id ->
                            Logger.tag("Schedule").log("Successfully add favorites")
                            scheduleUseCase.notifyFavoritesChanged(WidgetEvent.ADD)
                            favoriteId = id

                            updateFavoriteButton()
                            viewState.selectTab(R.string.favorite_selected)
                        }
                    } else {
                        result.failure?.let { failure ->
                            viewState.selectTab(failure.getErrorCode())

                            Logger.tag("Schedule").error(failure.throwable, "Failed adding favorites")
                        }
                    }
                }, { e ->
                    Logger.tag("Schedule").warn(e, "Failed adding favorites")
                })
            addDisposable(disposable)
        }
    }

    private fun removeFavorites() {
        // Nothing to remove when the route has no stored id.
        val id = favoriteId ?: return

        analytics.reportTimetableFavoriteRemoved()
        logScheduleEvent("On remove favorites")

        // `doFinally` refreshes the button after either success or error, so it shows the current
        // `favoriteId` in both cases.
        val disposable = favoritesUseCase.deleteFavorite(id)
            .doFinally { updateFavoriteButton() }
            .subscribe({
                Logger.tag("Schedule").log("Successfully remove favorites")
                scheduleUseCase.notifyFavoritesChanged(WidgetEvent.REMOVE)
                favoriteId = null

                updateFavoriteButton()
                // On error, the message comes from `Result.toErrorType(e)`, and `favoriteId` keeps
                // its old value.
                viewState.selectTab(R.string.favorite_un_selected)
            }, { e ->
                viewState.selectTab(Result.toErrorType(e).messageId)
                Logger.tag("Schedule").error(e, "Failed removing favorites")
            })
        addDisposable(disposable)
    }

    private fun clearStationsIfEmpty() {
        // While `isCashBackVisible` is true, both restored stations are dropped and the nulls are
        // persisted.
        if (settingsUseCase.isCashBackVisible) {
            departureStation = null
            destinationStation = null
            scheduleUseCase.saveArrivalStation(destinationStation)
            scheduleUseCase.saveDepartureStation(departureStation)
        }
    }

    /**
     * Builds one entry per distinct category, all selected and sorted by category id. For example,
     * travels in categories B(id 2), A(id 1), B give [A, B]. Earlier selections are discarded, and
     * the new list is shown and persisted.
     */
    private fun saveTrainCategoriesFrom(list: List<TravelModel>) {
        trainCategories.clear()
        trainCategories.addAll(list.map { it.schedule.categoryType }
            .distinct()
            .map { TrainCategoryViewModel(it, true) }
            .sortedBy { it.trainCategory.id })

        viewState.showTrainCategories(trainCategories)
        scheduleUseCase.saveTrainCategories(trainCategories)
    }

    /**
     * Returns the first index, in list order, whose start time is later than now. Travels without
     * a start time are skipped, and a failed conversion counts as 0, so it never matches. For
     * starts at 09:00, 10:00 and 11:00 with now at 10:30, the result is 2. At 12:00 no travel
     * matches and the last index, 2, is returned. An empty list returns 0.
     */
    private fun findNextTravelIndex(travels: List<TravelModel>): Int {
        if (travels.isEmpty()) return 0

        val currentTime = System.currentTimeMillis()
        for (i in travels.indices) {
            val startTime = travels[i].startTime

            if (startTime != null && (app.share.toEpochMillisMoscow(startTime) ?: 0) > currentTime) {
                return i
            }
        }
        return travels.size - 1
    }

    private fun buildScheduleFilter(travel: TravelModel): ScheduleFilter {
        // Starts from the current stations, today's date and every known category, whether
        // selected or not. The date is then replaced by the travel's own start date when it has
        // one.
        val filter = ScheduleFilter(departureStation, destinationStation,
            LocalDate.now(), trainCategories.map { it.trainCategory }.toMutableList())

        filter.currentTrainCategory = travel.schedule.categoryType

        travel.startTime?.let { filter.date = it.toLocalDate() }

        Logger.tag("Schedule").log("On buy btn click: $travel")
        // Uses the same express-station substitution as `addFavorites`, with departure checked
        // first.
        travelStation?.let { station ->
            if (scheduleUseCase.isExpressId(departureStation?.expressId)) {
                filter.depStation = station
            } else if (scheduleUseCase.isExpressId(destinationStation?.expressId)) {
                filter.destStation = station
            }
        }
        // A PLUS train is handed on as PASSENGER.
        if (filter.currentTrainCategory == TrainCategoryType.PLUS) {
            filter.currentTrainCategory = TrainCategoryType.PASSENGER
        }
        return filter
    }

    private fun updateDepartureView() {
        // Inside `with`, `this` is `departureStation`. The clear control and `setLoadMore` both
        // follow that station, and `setLoadMore` is on only when `hasWicketNFC` is true.
        with(departureStation) {
            viewState.showStation(this?.name)
            viewState.setDepartureClearVisible(departureStation != null)
            viewState.setLoadMore(departureStation?.hasWicketNFC == true)
        }
    }

    private fun updateDestinationView() {
        // Mirrors `updateDepartureView` for the destination. Here `hasWicketNFC` feeds
        // `setNfcEnabled`.
        with(destinationStation) {
            viewState.showTitle(this?.name)
            viewState.setDividerVisible(destinationStation != null)
            viewState.setNfcEnabled(this?.hasWicketNFC == true)
        }
    }

    private fun setSwapButtonEnabled(enabled: Boolean) {
        viewState.setButtonEnabled(enabled)
    }

    private fun setLoadingIndicator(visible: Boolean) {
        // `loadSchedule` passes false while a route is loading, and true when there is no route or
        // a station is cleared.
        viewState.setFilterEnabled(visible)
    }

    private fun hasBothStations() = departureStation != null && destinationStation != null

    private fun loadFavoriteStatus() {
        // Looks up by express ids, not station objects. The lambda runs with the pair of ids, and
        // one id may be swapped for `travelStation.expressId`.
        ifNotNullPair(departureStation?.expressId to destinationStation?.expressId) { (departure, destination) ->
            var from = departure
            var to = destination

            logScheduleEvent("Load favorites")

            travelStation?.let {
                if (scheduleUseCase.isExpressId(from)) {
                    from = it.expressId
                } else if (scheduleUseCase.isExpressId(to)) {
                    to = it.expressId
                }
            }
            // The favourite control is hidden while the lookup runs. `doFinally` shows it again
            // only for a complete route and applies the resulting `favoriteId`.
            val loadFavorite = favoritesUseCase.findFavoriteId(from, to)
                .doOnSubscribe { viewState.setFavoriteVisible(false) }
                .doFinally {
                    updateSearchButton()
                    updateFavoriteButton()
                }
                .subscribe({ result ->
                    if (result.isLoading) {
                        // A loading result clears the id, so the button reads as "not favourite"
                        // until a success arrives.
                        favoriteId = null
                    } else if (result.isSuccess) {
                        // No saved id (findFavoriteId found none): the route picked is not a favourite
                        favoriteId = null
                        result.orNull?.let { id ->
                            Logger.tag("Schedule").log("Successfully load favorites")
                            favoriteId = id
                        }
                    } else {
                        // A failed result leaves `favoriteId` as it was and only reports the error
                        // code.
                        result.failure?.let { failure ->
                            viewState.selectTab(failure.getErrorCode())
                            Logger.tag("Schedule").error(failure.throwable, "Failed loading favorites")
                        }
                    }
                }, { e ->
                    Logger.tag("Schedule").warn(e, "Failed loading favorites")
                })
            addDisposable(loadFavorite)
        }
    }

    private fun loadSchedule(refreshAll: Boolean = false, showProgress: Boolean = false) {
        // Disposed first, so a result for a previous route or date can never arrive after the new
        // request starts.
        pendingSubscription?.dispose()
        if (hasBothStations()) {
            viewState.showLoading()
            setLoadingIndicator(false)
            ifNotNullPair(departureStation?.expressId to destinationStation?.expressId) { (departure, destination) ->
                logScheduleEvent("Load schedule from")
                // `combineLatest` waits for one emission from each source, then emits again
                // whenever either emits. `getTravels` can emit a cached result before a fresh one,
                // and `refreshAll` is passed on to it.
                val disposable = Observable.combineLatest(
                    scheduleUseCase.getTravels(departure, destination, selectedDate, refreshAll),
                    scheduleUseCase.getAdverts(),
                    BiFunction { schedule: TravelScheduleRepository.TravelResult,
                                 advert: AdvertModel ->
                        schedule to advert
                    }
                )
                    .doOnSubscribe {
                        viewState.setRefreshing(true)
                        viewState.hideRetry()
                        viewState.setFilterVisible(false)

                        // Only progress-style loads hide the favourite control. Swipe refresh
                        // keeps it visible.
                        if (showProgress) {
                            viewState.setFavoriteVisible(false)
                        }
                    }
                    .subscribe({ (schedule, advert) ->
                        showScheduleSummary()
                        handleScheduleResult(schedule.result, advert)
                        // Cached emissions are rendered but do not end the refresh. Only a
                        // non-cached result or an error calls `finishScheduleLoad`, which also
                        // reloads favourites when `showProgress` is set.
                        if (!schedule.fromCache) {
                            finishScheduleLoad(showProgress)
                        }
                    }, { e ->
                        Logger.tag("Schedule").warn(e, "Failed loading schedule")
                        finishScheduleLoad(showProgress)
                    })

                // Assigned only when both express ids are present; the earlier dispose has already
                // run either way.
                pendingSubscription = disposable
            }
        } else {
            // Without a full route, the empty state is shown, and the favourite control is hidden.
            viewState.showEmpty()
            setLoadingIndicator(true)
            viewState.setFavoriteVisible(false)
        }
    }

    private fun handleScheduleResult(result: Result<Pair<List<TravelModel>, LocalStation?>>, advert: AdvertModel) {
        // The order matters: loading shows a null list, a success without a value shows an empty
        // list, and a success with data is stored and rendered through `updateAdvert`. Any other
        // result only reports its error code.
        when {
            result.isLoading -> {
                viewState.showSchedulers(
                    null,
                    date = selectedDate,
                    isOfflineMode = settingsUseCase.isOfflineModeEnabled,
                    isNfcAvailable = nfcHelper.isNfcAvailable()
                )
            }
            result.isSuccess -> {
                Logger.tag("Schedule").log("Success load schedule")
                if (result.isNullValue) {
                    viewState.showSchedulers(
                        emptyList(),
                        date = selectedDate,
                        isOfflineMode = settingsUseCase.isOfflineModeEnabled,
                        isNfcAvailable = nfcHelper.isNfcAvailable()
                    )
                } else {
                    result.orNull?.let { (first, second) ->
                        travels.clear()
                        travels.addAll(first)
                        travelStation = second

                        saveTrainCategoriesFrom(first)
                        updateAdvert(advert)

                        // The filter button is shown only when at least one travel exists, even if
                        // a category filter later hides them all.
                        if (first.isNotEmpty()) {
                            viewState.setFilterVisible(true)
                        }
                    }
                }
            }
            else -> {
                result.failure?.let { failure ->
                    viewState.selectTab(failure.getErrorCode())
                    Logger.tag("Schedule").error(failure.throwable, "Failed loading schedule")
                }
            }
        }
    }

    private fun updateAdvert(advert: AdvertModel) {
        when {
            // When every known category is deselected, the method returns before the list is
            // touched, so the previous list stays on screen and the refresh indicator is stopped.
            noCategorySelected() -> {
                showScheduleSummary()

                viewState.showRetry()

                viewState.setRefreshing(false)
                return
            }
            // With an express departure, the subtitle names `travelStation` with the "from"
            // string; otherwise an express destination gets the "to" string. Departure wins when
            // both are express.
            travelStation != null && scheduleUseCase.isExpressId(departureStation?.expressId) -> {
                viewState.showSubtitle(
                    resources.getString(
                        R.string.from_with,
                        travelStation?.name
                    )
                )
            }
            travelStation != null && scheduleUseCase.isExpressId(destinationStation?.expressId) -> {
                viewState.showSubtitle(
                    resources.getString(
                        R.string.to_with,
                        travelStation?.name
                    )
                )
            }
            else -> viewState.hideRetry()
        }

        // For example, travels in categories [A, B, A] with only A selected leave two travels, and
        // the next-travel index is counted among those two.
        val selectedTypes = trainCategories.filter { it.isSelected }
            .map { it.trainCategory }

        val filteredTravels = travels.filter {
            selectedTypes.contains(it.schedule.categoryType)
        }

        val nextTravelPosition = findNextTravelIndex(filteredTravels)
        viewState.showSchedulers(
            filteredTravels, nextTravelPosition,
            selectedDate, settingsUseCase.isOfflineModeEnabled, nfcHelper.isNfcAvailable()
        )
    }

    private fun subscribeToSearchStations() {
        // The use case is fetched again from `SearchStationInjector` on each call, before
        // subscribing.
        searchStationUseCase = ComponentRegistry.getComponent(SearchStationInjector::class.java).searchStationUseCase

        val search = searchStationUseCase.getSearchResults().subscribe { result: SearchStationsResult ->
            if (result.searchTag != SearchTag.SCHEDULE) return@subscribe

            if (departureStation?.equals(result.depStation) == true &&
                destinationStation?.equals(result.destStation) == true
            ) return@subscribe

            this.departureStation = result.depStation
            this.destinationStation = result.destStation

            analytics.reportRouteRequest(departureStation?.name ?: "", destinationStation?.name ?: "")

            // A result may carry a null side. `loadSchedule` then takes its empty branch.
            if (departureStation == null || destinationStation == null) {
                viewState.hideRetry()
            }

            scheduleUseCase.saveDepartureStation(departureStation)
            scheduleUseCase.saveArrivalStation(destinationStation)

            updateDepartureView()
            updateDestinationView()
            loadSchedule(showProgress = true)

            updateSwapButton()
        }

        addDisposable(search)
    }

    private fun syncStationsDictionary() {
        Logger.tag("Schedule").log("Sync stations dictionary")
        // Runs without waiting. Success and failure are only logged, and nothing on screen depends
        // on it.
        val sync = stationsUseCase.syncStationsDictionary()
            .subscribe({
                Logger.tag("Schedule").log("Successfully sync stations dictionary")
            }, { e ->
                Logger.tag("Schedule").error(e, "Failed syncing stations dictionary")
            })

        addDisposable(sync)
    }

    fun onTravelBuyClick(travel: TravelModel) {
        analytics.reportBuyFromTrainCardClick()

        // Opens the purchase screen with a filter built from this travel and the current category
        // list.
        router.navigateToScreen(BuyTicketScreen(buildScheduleFilter(travel)))
    }

    fun onTravelDetailClick(travel: TravelModel) {
        // A positive `deviation` is reported as a delayed route view.
        if (travel.deviation > 0) {
            analytics.reportDelayedRouteView()
        } else {
            analytics.reportRouteView()
        }

        val isHybrid = TrainCategoryType.isHybridTariff(
            travel.schedule.categoryType,
            travel.trainTariffId
        )

        // The date is the start of the travel's day, or null without a start time. A missing train
        // category gives id 0 and a null name.
        val params = DetailScheduleParams(
            travel.startTime?.toLocalDate()?.atStartOfDay(), travel.schedule.id,
            travel.departureStationId, travel.departureStation.name,
            travel.arrivalStationId, travel.arrivalStation.name, travel.platformAndWay,
            travel.schedule.number, travel.schedule.trainCategory?.id ?: 0L,
            travel.schedule.trainCategory?.uiName, isHybrid, travel.comfort
        )

        Logger.tag("Schedule").log("On detail schedule click: $params")
        router.navigateToScreen(DetailScheduleScreen(params))
    }

    fun onTravelTicketClick(travel: TravelModel) {
        router.navigateToScreen(
            ScheduleFilterDrawerScreen(buildScheduleFilter(travel).apply {
                this.currentTrainCategory = TrainCategoryType.EXPRESS
                this.trainNumber = travel.schedule.number ?: ""
                this.trainNumberForBooking = travel.sevenThousandthTrainNumber ?: ""
                this.hybridPrice = priceFormat.format(travel.totalCost)
            })
        )
    }

    fun onFavoriteButtonClick() {
        // Toggles the favourite: a stored id means remove, otherwise add.
        if (favoriteId != null) {
            removeFavorites()
        } else {
            addFavorites()
        }
    }

    fun onFilterCloseClick() {
        Logger.tag("Schedule").log("On filter close btn click")
        viewState.hideContent()
    }

    fun onChooseDateTabClick() {
        Logger.tag("Schedule").log("Click choose date tab")
        analytics.reportTimetableDatePick()
        // Passes the current date so the picker can open on it.
        viewState.showSortOrder(selectedDate)
    }

    fun onDepartureStationClick() {
        logScheduleEvent("Click on the departure station")
        subscribeToSearchStations()

        router.navigateToScreenWithAnim(
            SearchStationScreen(
                departureStation,
                destinationStation,
                StationType.DEP,
                SearchTag.SCHEDULE
            ), FragmentAnim.NONE
        )
    }

    fun onDestinationStationClick() {
        logScheduleEvent("Click on the destination station")
        subscribeToSearchStations()

        router.navigateToScreenWithAnim(
            SearchStationScreen(
                departureStation,
                destinationStation,
                StationType.DEST,
                SearchTag.SCHEDULE
            ), FragmentAnim.NONE
        )
    }

    fun onFilterClick() {
        Logger.tag("Schedule").log("Click on filter")
        analytics.reportTrainFilterClick()
        viewState.showRetry()
    }

    fun onSwipeRefresh() {
        logScheduleEvent("On swiped to refresh")
        // Swipe refresh calls `loadSchedule(refreshAll = true)` without `showProgress`, so the
        // favourite state is not looked up again.
        refreshCount++

        when (refreshCount) {
            3 -> analytics.reportTimetableSwipedThreeTimes()
            6 -> analytics.reportTimetableSwipedSixTimes()
        }

        loadSchedule(true)
    }

    fun onSwitchStationsClick() {
        logScheduleEvent("Click on switch stations")

        // The departure is copied, while the destination object is moved over by reference. If
        // either side was null, the swapped route is incomplete and `loadSchedule` shows the empty
        // state.
        val temporalStation = departureStation?.copy()
        departureStation = destinationStation
        destinationStation = temporalStation

        updateDestinationView()
        updateDepartureView()

        analytics.reportStationsSwap()

        scheduleUseCase.saveArrivalStation(destinationStation)
        scheduleUseCase.saveDepartureStation(departureStation)

        loadSchedule(showProgress = true)
    }

    fun onTodayTabClick() {
        Logger.tag("Schedule").log("Click on today tab")
        analytics.reportTimetableTodayPick()
        // `selectDate` starts the load before the tab and message are updated on the view.
        selectDate(todayMoscowDate(), DateTab.TODAY)

        viewState.showTrainDetails(DateTab.TODAY)
        updateScheduleView()
    }

    fun onTomorrowTabClick() {
        Logger.tag("Schedule").log("Click on tomorrow tab")
        analytics.reportTimetableTomorrowPick()
        selectDate(tomorrowMoscowDate(), DateTab.TOMORROW)

        viewState.showTrainDetails(DateTab.TOMORROW)
        updateScheduleView()
    }

    fun restoreDateTabs() {
        // Reapplies the stored tab, date message and calendar to the view without reloading.
        viewState.showTrainDetails(dateType)
        updateScheduleView()
        viewState.showCalendar()
    }

    /**
     * Returns whatever `permissionsHelper.check` returns for the given permission.
     */
    fun showSortOptions(permission: String) = permissionsHelper.check(permission)

    override fun onDestroy() {
        // `pendingSubscription` is not registered with `addDisposable`, so it is disposed here
        // explicitly.
        pendingSubscription?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Restores persisted categories before the first load, so `noCategorySelected` works
        // before any result arrives.
        trainCategories.addAll(scheduleUseCase.trainCategories)

        // The callback receives a count of elapsed minutes. Only the values 1 and 2 are reported
        // to analytics.
        repeatEveryMinutes(2) { option ->
            when (option) {
                1 -> analytics.reportTimetableScreenOverOneMinute()
                2 -> analytics.reportTimetableScreenOverTwoMinutes()
            }
        }

        syncStationsDictionary()
        updateDepartureView()
        updateDestinationView()
        updateSwapButton()

        loadSchedule(showProgress = true)
    }

    fun applyFilter() {
        // Every category except OTHER is reported by title, whether selected or not. The persisted
        // list still includes OTHER.
        val categories = trainCategories
            .filter { it.trainCategory != TrainCategoryType.OTHER }
            .map { resources.getString(it.trainCategory.titleResId) }

        Logger.tag("Schedule").log("On apply filter $categories")
        analytics.reportTrainFilterApplied(categories)

        viewState.hideContent()

        scheduleUseCase.saveTrainCategories(trainCategories)
        // Disposes any in-flight schedule load and re-renders the stored travels with the new
        // selection, without fetching them again.
        pendingSubscription?.dispose()
        pendingSubscription = scheduleUseCase.getAdverts()
            .subscribe { advert ->
                updateAdvert(advert)
            }
    }

    private fun finishScheduleLoad(reloadFavorites: Boolean) {
        viewState.setRefreshing(false)

        // The flag is the caller's `showProgress`, so only progress-style loads refresh the
        // favourite status.
        if (reloadFavorites) loadFavoriteStatus()
    }

    fun setSelectedDate(year: Int, month: Int, day: Int) {
        // The month arrives zero-based, so 0 becomes 1.
        val monthNumber = month + 1
        Logger.tag("Schedule").log("On date selected $day.$monthNumber.$year")

        selectDate(moscowDate(year, monthNumber, day), DateTab.FOR_DATE)
    }

    fun clearDepartureStation() {
        Logger.tag("Schedule").log("Clear departure station ${departureStation?.name}")

        // Clears the field, persists the null and shows the empty state before opening station
        // search for the departure side.
        viewState.showStation(null)
        departureStation = null
        scheduleUseCase.saveDepartureStation(departureStation)

        viewState.showEmpty()

        setLoadingIndicator(true)

        updateSwapButton()

        viewState.setDepartureClearVisible(false)
        viewState.hideRetry()

        subscribeToSearchStations()

        router.navigateToScreenWithAnim(
            SearchStationScreen(
                departureStation,
                destinationStation,
                StationType.DEP,
                SearchTag.SCHEDULE
            ), FragmentAnim.NONE
        )
    }

    fun clearDestinationStation() {
        Logger.tag("Schedule").log("Clear destination station ${destinationStation?.name}")

        // Same sequence as `clearDepartureStation`, for the destination side.
        viewState.showTitle(null)
        destinationStation = null
        scheduleUseCase.saveArrivalStation(destinationStation)

        viewState.showEmpty()

        setLoadingIndicator(true)

        updateSwapButton()

        viewState.setDividerVisible(false)
        viewState.hideRetry()

        subscribeToSearchStations()

        router.navigateToScreenWithAnim(
            SearchStationScreen(
                departureStation,
                destinationStation,
                StationType.DEST,
                SearchTag.SCHEDULE
            ), FragmentAnim.NONE
        )
    }

    fun fetchScheduleTravels() {
    }

    fun onViewPaused() {
    }

    /**
     * Member `formatDate` hides the imported `formatDate`, which is why the call here is fully
     * qualified. Unqualified calls in this class resolve to this member. A null date or a null
     * formatting result gives "".
     */
    fun formatDate(date: LocalDate?): String {
        return app.share.formatDate(date, "yyyy.MM.dd") ?: ""
    }

    /**
     * Sets stations, not dates. Both given: both are stored and persisted. Only `dep` given: the
     * destination is left as it is. Otherwise, including when only `dest` is given, the persisted
     * stations are restored and may be cleared by `clearStationsIfEmpty`.
     */
    fun setDates(dep: LocalStation?, dest: LocalStation?) {
        if (dep != null && dest != null) {
            departureStation = dep
            destinationStation = dest
            scheduleUseCase.saveArrivalStation(destinationStation)
            scheduleUseCase.saveDepartureStation(departureStation)
        } else if (dep != null) {
            departureStation = dep
            scheduleUseCase.saveDepartureStation(departureStation)
        } else {
            departureStation = scheduleUseCase.departureStation
            destinationStation = scheduleUseCase.arrivalStation
            clearStationsIfEmpty()
        }
    }

    fun initStationsById(depStationId: Long, destStationId: Long?) {
        // Station lookups run on the io scheduler, and their results are delivered on the main
        // thread.
        val depStation = stationsUseCase.getStation(depStationId)
        if (destStationId != null) {
            val destStation = stationsUseCase.getStation(destStationId)
            // Both stations must load. On success the route is persisted (again through
            // `setDates`), the views are updated and a full refresh is forced. On error `setDates`
            // runs with the current fields, which restores the persisted stations when no
            // departure is set.
            Single.zip(depStation, destStation, BiFunction { a: LocalStation, b: LocalStation -> a to b })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setRefreshing(true) }
                .doFinally { viewState.setRefreshing(false) }
                .subscribe({ (depStation, destStation) ->
                    departureStation = depStation
                    destinationStation = destStation
                    scheduleUseCase.saveArrivalStation(destinationStation)
                    scheduleUseCase.saveDepartureStation(departureStation)
                    setDates(departureStation, destinationStation)
                    updateDepartureView()
                    updateDestinationView()
                    updateSwapButton()
                    loadSchedule(true)
                }) { throwable ->
                    setDates(departureStation, destinationStation)
                }
        } else {
            // With only a departure id, only the departure side is loaded and updated. The
            // destination keeps its current value and its view is not refreshed.
            depStation
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setRefreshing(true) }
                .doFinally { viewState.setRefreshing(false) }
                .subscribe({ depStation ->
                    departureStation = depStation
                    scheduleUseCase.saveDepartureStation(departureStation)
                    setDates(departureStation, destinationStation)
                    updateDepartureView()
                    updateSwapButton()
                    loadSchedule(true)
                }) { throwable ->
                    setDates(departureStation, destinationStation)
                }
        }
    }
}
