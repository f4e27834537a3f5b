/*
 * Drives a station search screen where the user picks a departure and a destination station, then
 * hands the pair back through searchStationUseCase and leaves via router. setInitialState must run
 * before the view first attaches, because onFirstViewAttach calls updateView, which reads
 * searchTag and the stations it set. Focus and click callbacks switch between departure and
 * destination selection using two flags. searchStations feeds query results into the view,
 * filtered or reordered by searchTag. isReady reports false while the presenter itself writes
 * station names into the view inside runNotReady.
 */
package io.welleria.android.timetable.presentation.searchstation

import android.content.Context
import app.checkout.StationSearchResults
import app.checkout.StationsInteractor
import app.di.ComponentRegistry
import app.di2.SearchStationInjector
import app.drawer.DrawerScreenController
import app.stations.StationSearchView
import app.util2.ifNotNullPair
import app.util2.runIf
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.SearchTag
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.SearchStationsResult
import io.welleria.android.timetable.presentation.base.BasePresenter
import timber.log.Timber
import moxy.InjectViewState
import io.reactivex.disposables.Disposables

@InjectViewState
class SearchStationPresenter : BasePresenter<StationSearchView>() {
    /**
     * False only while a runNotReady block is executing; isReady exposes it.
     */
    private var ready: Boolean = true
    private fun runNotReady(action: () -> Unit) {
        ready = false
        action()
        ready = true
    }

    lateinit var router: DrawerScreenController
    lateinit var stationsUseCase: StationsInteractor
    lateinit var searchStationUseCase: StationSearchResults
    lateinit var context : Context

    /**
     * Has no default value, so reading it before setInitialState throws
     * UninitializedPropertyAccessException; updateView, searchStations, publishBothStations and
     * returnResult all read it.
     */
    private lateinit var searchTag: SearchTag

    private var departureStation: LocalStation? = null
    private var destinationStation: LocalStation? = null

    /**
     * The mode setters leave at most one of these two flags true. onStationClicked uses them to
     * decide which station a click fills, and a click with both false changes nothing.
     */
    private var selectingDeparture = false
    private var selectingDestination = false

    /**
     * Holds the current query subscription. searchStations disposes it before starting another, so
     * results from an older query no longer reach the view.
     */
    private var disposable = Disposables.empty()

    /**
     * Tells updateView which field to open on; any value other than DEP or DEST starts no search.
     */
    private var stationType: StationType = StationType.DEP

    /**
     * Both callers reach this only after checking that the other station is non-null, so it runs
     * with both stations set, publishes them and leaves the screen.
     */
    private fun publishBothStations() {
        ifNotNullPair(departureStation to destinationStation) { (dep, dest) ->
            searchStationUseCase.publishSearchResult(SearchStationsResult(dep, dest, searchTag))
            router.exit()
            viewState.showLoading()
            viewState.showRecentStations()
        }
    }

    /**
     * Back-press handler installed in onFirstViewAttach. Unlike publishBothStations, it publishes
     * whatever is set, so either station may be null, and it also removes the back listener.
     */
    private fun returnResult() {
        viewState.showLoading()
        searchStationUseCase.publishSearchResult(SearchStationsResult(departureStation, destinationStation, searchTag))
        viewState.showRecentStations()
        router.exit()
        router.clearBackListener()
    }

    /**
     * selectedDep is the station already chosen on the other side, and depOrDest tells the
     * interactor and view which field the results belong to. A null or blank query only cancels
     * the previous search, leaving the old list shown.
     */
    private fun searchStations(query: String?, selectedDep: LocalStation?, depOrDest: StationType) {
        disposable.dispose()
        if (query != null && !query.isBlank()) {
            Timber.tag(TAG).d("Search stations by query")
            disposable = stationsUseCase
                .getStationsByQuery(query, selectedDep, depOrDest)
                .doOnSubscribe { viewState.setRefreshing(true) }
                .doFinally { viewState.setRefreshing(false) }
                .subscribe({ result ->
                    if (result.isSuccess || result.isNullValue) {
                        Timber.tag(TAG).d("Successfully searching stations by query")
                        // A null value counts as success, and orNull.orEmpty() turns it into an
                        // empty list.
                        val filteredStations = result.orNull.orEmpty()
                        updateClearButtons(false)
                        // Example: express ids [5, -4, 7] become [5, 7] for BUY_TICKET and [-4, 5,
                        // 7] for SCHEDULE. sortedWith is stable, so the order within each group is
                        // kept; other tags pass the list through unchanged.
                        val sorted =
                            if (searchTag == SearchTag.BUY_TICKET) {
                                filteredStations.filter { it.expressId != -4L && it.expressId != 2_000_000L }
                            } else if (searchTag == SearchTag.SCHEDULE) {
                                // Stations with express id -4 or 2000000 come first
                                filteredStations.sortedWith(compareByDescending { it.expressId == -4L || it.expressId == 2_000_000L })
                            } else filteredStations
                        viewState.showStations(query, sorted, depOrDest)
                    } else {
                        // A non-success result with no failure object is dropped without any view
                        // update.
                        result.failure?.let {
                            viewState.showTrain(it.getErrorCode())
                            viewState.showLoading()
                            Timber.tag(TAG).e(it.throwable, "Failed searching stations by query")
                        }
                    }
                }, {
                    // Stream errors are only logged; doFinally still resets the refreshing
                    // indicator.
                    Timber.tag(TAG).e(it, "Failed searching stations by query")
                })
        }
    }

    private fun searchDepartureStations() {
        // Uses the chosen station's own name as the query, so refocusing a filled field lists
        // matching stations; does nothing when no departure is set.
        departureStation?.let { searchStations(it.name, destinationStation, StationType.DEP) }
    }

    private fun searchDestinationStations() {
        destinationStation?.let { searchStations(it.name, departureStation, StationType.DEST) }
    }

    private fun setDepartureMode() {
        selectingDeparture = true
        selectingDestination = false
    }

    private fun setDestinationMode() {
        selectingDeparture = false
        selectingDestination = true
    }

    /**
     * true means the pair is incomplete: the favorite control is shown, search is disabled and the
     * list is emptied. false reverses the first two and keeps the current list.
     */
    private fun updateClearButtons(condition: Boolean) {
        viewState.setFavorite(condition)
        viewState.setSearchEnabled(!condition)
        condition.runIf {
            viewState.showStations("", listOf(), StationType.NONE)
        }
    }

    /**
     * Runs once, from onFirstViewAttach. It restores the fields from the setInitialState values,
     * then enters the mode named by stationType and searches with that side's current station
     * name.
     */
    private fun updateView() {
        viewState.setSwitchState(searchTag == SearchTag.BUY_TICKET)
        viewState.showPosition(searchTag.nameRes)
        viewState.showMessage(departureStation?.name)
        viewState.showTitle(destinationStation?.name)

        if (departureStation != null && destinationStation != null) {
            updateClearButtons(false)
        } else updateClearButtons(true)

        if (departureStation != null) {
            viewState.setProgressVisible(true)
        }
        if (destinationStation != null) {
            viewState.setVisible(true)
        }

        when(stationType) {
            StationType.DEP -> {
                setDepartureMode()
                viewState.showNoResults()
                searchDepartureStations()
            }
            StationType.DEST -> {
                setDestinationMode()
                viewState.hideKeyboard()
                searchDestinationStations()
            }
            else -> {}
        }
    }

    /**
     * Clears only the departure; the destination and both selection flags are untouched.
     */
    fun clearDepartureStation() {
        Timber.tag(TAG).d("Clear departure station ${departureStation?.name}")
        viewState.showMessage(null)
        viewState.showNoResults()
        viewState.setProgressVisible(false)
        departureStation = null
        updateClearButtons(true)
        viewState.showStations("", listOf(), StationType.NONE)
    }

    fun clearDestinationStation() {
        Timber.tag(TAG).d("Clear destination station ${destinationStation?.name}")
        viewState.showTitle(null)
        viewState.hideKeyboard()
        viewState.setVisible(false)
        destinationStation = null
        updateClearButtons(true)
        viewState.showStations("", listOf(), StationType.NONE)
    }

    /**
     * The only place searchTag is assigned, and the only place the starting stations and
     * stationType are set.
     */
    fun setInitialState(
        departure: LocalStation?,
        destination: LocalStation?,
        selectedStation: StationType,
        searchTag: SearchTag
    ) {
        departureStation = departure
        destinationStation = destination
        stationType = selectedStation
        this.searchTag = searchTag
    }

    fun isReady() = ready

    //region Override body
    override fun onTearDown() {
        ComponentRegistry.clearComponent(SearchStationInjector::class.java)
    }

    override fun onInit() {
        // Injects this presenter from the registered SearchStationInjector component, which
        // onTearDown later clears.
        ComponentRegistry.getComponent(SearchStationInjector::class.java)
            .inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the back listener set in onFirstViewAttach, so the router stops calling
        // returnResult on this presenter.
        router.clearBackListener()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateView()
        // Back navigation publishes the current stations through returnResult instead of only
        // closing.
        router.setBackListener { returnResult() }
    }
    //endregion

    //region Listener
    fun onDepQueryEntered(depStationQuery: String) {
        searchStations(depStationQuery, destinationStation, StationType.DEP)
    }

    /**
     * Gaining focus enters departure mode and rewrites the destination field with ready false.
     * Losing focus clears only the departure flag and leaves destination mode as it was.
     */
    fun onDepFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            setDepartureMode()
            if (destinationStation == null) {
                viewState.showTitle(null)
            } else runNotReady {
                viewState.showTitle(destinationStation?.name)
            }
            if (departureStation != null) {
                searchDepartureStations()
            } else updateClearButtons(true)
        } else {
            selectingDeparture = false
        }
    }

    /**
     * Blank text drops the departure station at once. Other text only shows progress, because the
     * search itself starts from onDepQueryEntered.
     */
    fun onDepTextChanged(depStationQuery: CharSequence) {
        Timber.tag(TAG).d("On departure station text changed: '$depStationQuery'")
        if (depStationQuery.isBlank()) {
            viewState.setProgressVisible(false)
            departureStation = null
            updateClearButtons(true)
            viewState.showStations("", listOf(), StationType.NONE)
        } else {
            viewState.setProgressVisible(true)
        }
    }

    fun onDestQueryEntered(destStationQuery: String) {
        searchStations(destStationQuery, departureStation, StationType.DEST)
    }

    /**
     * Mirrors onDepFocusChanged with the sides exchanged.
     */
    fun onDestFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            setDestinationMode()
            if (departureStation == null) {
                viewState.showMessage(null)
            } else runNotReady {
                viewState.showMessage(departureStation?.name)
            }
            if (destinationStation != null) {
                searchDestinationStations()
            } else {
                updateClearButtons(true)
            }
        } else {
            selectingDestination = false
        }
    }

    /**
     * Mirrors onDepTextChanged for the destination field.
     */
    fun onDestTextChanged(destStationQuery: CharSequence) {
        Timber.tag(TAG).d("On destination station text changed: '$destStationQuery'")
        if (destStationQuery.isBlank()) {
            viewState.setVisible(false)
            destinationStation = null
            updateClearButtons(true)
            viewState.showStations("", listOf(), StationType.NONE)
        } else {
            viewState.setVisible(true)
        }
    }

    /**
     * Fills whichever side is being selected. If the other side is still empty, selection moves
     * there; once both are set, they are published and the screen exits. Example: with a
     * destination already set, clicking a station in departure mode sets departureStation and
     * calls publishBothStations.
     */
    fun onStationClicked(station: LocalStation) {
        Timber.tag(TAG).d("Click on station: '${station.name} (${station.directionName})'")
        if (selectingDeparture) {
            departureStation = station
            selectingDeparture = false
            runNotReady { viewState.showMessage(station.name) }
            if (destinationStation == null) {
                viewState.hideKeyboard()
                setDestinationMode()
            } else {
                publishBothStations()
            }
        } else if (selectingDestination) {
            destinationStation = station
            selectingDestination = false
            runNotReady { viewState.showTitle(station.name) }
            if (departureStation == null) {
                viewState.showNoResults()
                setDepartureMode()
            } else {
                publishBothStations()
            }
        }
    }

    fun onSearchActivated() {
        viewState.clearSearch()
    }

    fun onCancelClicked() {
        viewState.showLoading()
    }

    /**
     * For BUY_TICKET, the swap is refused when the current destination has neither wicket nor
     * validator, since it would become the departure; the alert names that station. Otherwise both
     * stations are exchanged inside runNotReady.
     */
    fun onSwitchStations() {
        Timber.tag(TAG).d("Click on switch stations from %s (%d) to %s (%d)",
            departureStation?.name, departureStation?.expressId,
            destinationStation?.name, destinationStation?.expressId)
        runNotReady {
            val tmpDest = destinationStation?.copy()
            if (searchTag == SearchTag.BUY_TICKET && tmpDest != null &&
                !tmpDest.hasWicket && !tmpDest.hasValidator) {
                viewState.showStationDetails(
                    R.string.alert,
                    context.getString(R.string.ticket_from_station_not_available, tmpDest.name),
                    R.string.ok
                )
            } else {
                destinationStation = departureStation
                departureStation = tmpDest
                // Swapping the flags makes the selection mode follow the station that moved to the
                // other field.
                val tmpSel = selectingDeparture
                selectingDeparture = selectingDestination
                selectingDestination = tmpSel
                viewState.showMessage(departureStation?.name)
                viewState.showTitle(destinationStation?.name)

                if (selectingDeparture) {
                    viewState.showNoResults()
                } else if (selectingDestination) {
                    viewState.hideKeyboard()
                }
            }
        }
    }
    //endregion

    companion object {
        private const val TAG = "SearchStation"
    }
}
