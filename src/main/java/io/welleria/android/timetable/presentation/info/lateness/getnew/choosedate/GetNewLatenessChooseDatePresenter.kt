/*
 * Drives a screen where the user picks a departure station, a destination station and a date, then
 * opens the train chooser for a lateness report. Each view event goes through handleEvent, which
 * sends it to a private handler. That handler builds a new copy of the state and pushes it with
 * applyState. Station lookups run as coroutines, debounced and cancelled on each new query, so
 * only the latest query publishes a list. The injected fields are filled in onInit and must be set
 * before any event arrives.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate

import app.checkout.StationsInteractor
import app.di.ComponentRegistry
import app.di2.LatenessEvent
import app.drawer.DrawerScreenController
import app.drawer.LatenessChooseTrainScreen
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.timetable.stationsearch.StationSearchEvent
import app.timetable.stationsearch.StationSearchState
import app.timetable.stationsearch.StationSearchState.FocusTarget
import app.timetable.stationsearch.StationSearchView

class GetNewLatenessChooseDatePresenter : MviPresenter<StationSearchEvent, StationSearchState, StationSearchView>(), CoroutineScope {

    companion object;

    @Inject
    lateinit var stationsUseCase: StationsInteractor

    @Inject
    lateinit var router: DrawerScreenController


    /**
     * Holds the pending station search, which is cancelled before the next one is launched.
     */
    private var searchJob: Job? = null

    /**
     * The context carries no Job, so launched searches have no parent that could cancel them
     * together; each launch names its dispatcher explicitly.
     */
    override val coroutineContext: CoroutineContext = CoroutineName("GetNewLatenessChooseDatePresenter")

    override fun onInit() {
        // Fills the @Inject fields; a handler that uses stationsUseCase or router before this runs
        // throws UninitializedPropertyAccessException.
        ComponentRegistry.getComponent(LatenessEvent::class.java).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts with nothing chosen and focus UNKNOWN, so selectStation ignores a station picked
        // before any field has gained focus.
        applyState(
            StationSearchState(
                stationList = emptyList(),
                depStation = null,
                destStation = null,
                date = null,
                stationListLoading = false,
                lastFocus = FocusTarget.UNKNOWN
            )
        )
    }

    fun handleEvent(event: StationSearchEvent): Result<Unit> {
        // Any exception from a handler, such as the null assertions in chooseTrain or an invalid
        // date, comes back as a failed Result instead of reaching the view.
        return runCatching {
            when (event) {
                is StationSearchEvent.DateChanged -> updateDate(event)
                StationSearchEvent.Dismissed -> {}
                StationSearchEvent.Cleared -> clearDepStation()
                is StationSearchEvent.DepStationFieldChanged -> searchDestStation(event.newValue)
                is StationSearchEvent.DepStationFocusChanged -> showDepStationPicker(event.focused)
                StationSearchEvent.Retried -> clearDestStation()
                is StationSearchEvent.DestStationFieldChanged -> searchDepStation(event.newValue)
                is StationSearchEvent.DestStationFocusChanged -> showDestStationPicker(
                    event.focused
                )
                StationSearchEvent.Opened -> chooseTrain()
                is StationSearchEvent.StationSelected -> selectStation(event.station)
                StationSearchEvent.Submitted -> swapStations()
            }
            Unit
        }
    }

    private fun showDepStationPicker(focused: Boolean) {
        // Losing focus changes nothing; gaining it empties the old suggestions and records which
        // field the next selection fills.
        if (focused) {
            applyState(
                state.copy(
                    stationList = emptyList(),
                    lastFocus = FocusTarget.DEP_STATION
                )
            )
        }
    }

    private fun searchDepStation(value: String) {
        searchStations(state.depStation, value)
    }

    private fun chooseTrain() {
        // All three values must be set; any null throws NullPointerException, handleEvent returns
        // it as a failure, and no navigation happens.
        val depStation = state.depStation!!
        val destStation = state.destStation!!
        val date = state.date!!
        val data = GetNewLatenessChooseTrainPresenter.Data(depStation, destStation, date)
        router.navigateTo(LatenessChooseTrainScreen(data))
    }

    private fun showDestStationPicker(focused: Boolean) {
        if (focused) {
            applyState(
                state.copy(
                    stationList = emptyList(),
                    lastFocus = FocusTarget.DEST_STATION
                )
            )
        }
    }

    private fun searchDestStation(value: String) {
        searchStations(state.destStation, value)
    }

    private fun swapStations() {
        applyState(state.copy(depStation = state.destStation, destStation = state.depStation))
    }

    private fun clearDepStation() {
        applyState(state.copy(depStation = null))
    }

    private fun selectStation(station: LocalStation) {
        // The last focused field decides which station is replaced; with UNKNOWN the station is
        // dropped, but the list is still cleared.
        when (state.lastFocus) {
            FocusTarget.DEP_STATION -> applyState(state.copy(depStation = station))
            FocusTarget.DEST_STATION -> applyState(state.copy(destStation = station))
            else -> {}
        }
        applyState(state.copy(stationList = emptyList()))
    }

    private fun clearDestStation() {
        applyState(state.copy(destStation = null))
    }

    private fun updateDate(event: StationSearchEvent.DateChanged) {
        // The event's month is zero based, so one is added: month 0, day 15 becomes LocalDate
        // month 1, day 15; out-of-range values make LocalDate.of throw.
        applyState(state.copy(date = org.threeten.bp.LocalDate.of(event.year, event.month + 1, event.day)))
    }

    private fun searchStations(filterStation: LocalStation?, query: String) {
        // Cancelling first stops an older, slower lookup from overwriting the list for the newer
        // query.
        searchJob?.cancel()
        // An empty query clears the list at once and starts no job.
        if (query.isEmpty()) {
            applyState(state.copy(stationList = emptyList(), stationListLoading = false))
        } else {
            // State changes run on the main dispatcher; only the blocking lookup moves to IO.
            searchJob = launch(Dispatchers.Main) {
                applyState(state.copy(stationListLoading = true))
                // Debounce typing before querying stations
                delay(300L)
                try {
                    withContext(Dispatchers.IO) {
                        // blockingGet holds an IO thread until the lookup returns; if the job was
                        // cancelled meanwhile, withContext throws on return and the result is
                        // discarded.
                        stationsUseCase.getStationsByQuery(query, null, StationType.NONE).blockingGet()
                    }
                        .let {
                            // Only success or loading results replace the list; a null orNull
                            // gives an empty list, and other outcomes keep the old one.
                            if (it.isSuccess || it.isLoading) {
                                // Leave out the station already chosen for the other field
                                applyState(
                                    state.copy(
                                        stationList = it.orNull?.filter { it != filterStation }
                                            ?: emptyList()
                                    )
                                )
                            }
                        }
                } finally {
                    // Runs on completion, failure or cancellation, so the loading flag set above
                    // is reset.
                    applyState(state.copy(stationListLoading = false))
                }
            }
        }
    }

}
