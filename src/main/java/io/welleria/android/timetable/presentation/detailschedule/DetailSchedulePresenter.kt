/*
 * Loads one train's detail schedule and turns it into view commands. onInit injects the use cases.
 * onFirstViewAttach pushes the fixed values from DetailScheduleParams to the view and starts a
 * first load, while onSwipeRefresh starts a user-triggered one. Both go through requestUpdate,
 * which keeps only the newest subscription. handleScheduleResult marks the stations against the
 * user's start and finish ids, picks the comfort items, and sends stations, comfort list, banner
 * and scroll position to the view.
 */
package io.welleria.android.timetable.presentation.detailschedule

import app.checkout.PlaceholderUseCase
import app.checkout.ScheduleLoader
import app.checkout.SettingsInteractor
import app.di.ComponentRegistry
import app.di2.DetailScheduleInjector
import app.error.Result
import app.model2.DetailScheduleParams
import io.welleria.android.timetable.domain.model.Schedule
import io.welleria.android.timetable.domain.model.ScheduleStation
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.reactivex.disposables.Disposables
import logging.Logger
import moxy.InjectViewState
import rail.ticket.CompartmentAmenity
import schedule.detail.ScheduleDetailView

@InjectViewState
class DetailSchedulePresenter(
    private val params: DetailScheduleParams
) : BasePresenter<ScheduleDetailView>() {

    /**
     * Set by inject in onInit. Reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonUseCase: PlaceholderUseCase
    lateinit var detailScheduleUseCase: ScheduleLoader
    lateinit var settingsUseCase: SettingsInteractor

    private var schedule: Schedule? = null

    /**
     * Starts already disposed, so the first dispose call in requestUpdate has nothing to cancel.
     */
    private var disposable = Disposables.disposed()

    private fun handleScheduleResult(result: Result<Schedule>) {
        // Overwritten on every result, including loading and failed ones.
        schedule = result.orNull
        if (result.isLoading) {
            viewState.showStations(null)
        } else if (result.isSuccess) {
            // A success with no value shows an empty station list and returns before banners,
            // comfort items or scrolling are touched.
            if (schedule == null) {
                Logger.tag("DetailSchedule").d("Successfully load detail schedule. Detail schedule are empty")
                viewState.showStations(emptyList())
                return
            } else {
                Logger.tag("DetailSchedule").d("Successfully load detail schedule")
            }
            val schedule = schedule!!
            val scheduleStations = schedule.scheduleStations
            var markedScheduleStations = scheduleStations?.let { markStations(it) } ?: emptyList()

            // activated wins when both flags are set. With neither flag set, no banner call is
            // made.
            if (schedule.activated) {
                viewState.showEmptyState()
            } else if (schedule.deleted) {
                viewState.showContent()
            }

            // This is -1 when no station matched the start id, which skips the scroll below.
            val scrollPosition = markedScheduleStations.indexOfFirst { it.routeStartStation }
            // With isSevenThous the comfort items come from the params' string ids. Otherwise they
            // come from the train category's numeric option ids.
            val carComfort = if (params.isSevenThous) {
                stringIdsToItems(params.comfort ?: emptyList())
            } else {
                val carComfort = schedule.trainCategory?.comfortOptions?.map { it.id } ?: emptyList()
                comfortIdsToItems(carComfort)
            }

            viewState.showRoutes(carComfort)
            viewState.showStations(markedScheduleStations)
            if (scrollPosition >= 0) viewState.scrollToStation(scrollPosition)
        } else {
            // Reached when the result is neither loading nor success. The view gets the error code
            // as a snackbar and the error is logged.
            result.failure?.let {
                viewState.showSnackbar(it.getErrorCode())
                Logger.tag("DetailSchedule").e(it.throwable, "Failed loading detail schedule for $params")
            }
        }
    }

    private fun requestUpdate(isUserAction: Boolean) {
        Logger.tag("DetailSchedule").d("Load detail schedule for $params")
        // Cancels any request still running, so a refresh during a load leaves only the newest
        // stream feeding handleScheduleResult.
        disposable.dispose()
        // The spinner goes on at subscription and off through doFinally when the stream completes,
        // fails or is disposed.
        disposable = detailScheduleUseCase.getSchedule(params.scheduleId, params.startOfDay, isUserAction)
            .doOnSubscribe { viewState.setNfcAvailable(true) }
            .doFinally { viewState.setNfcAvailable(false) }
            .subscribe({ schedule: Result<Schedule> ->
                postDelayedOneTime { handleScheduleResult(schedule) }
            }, {
                // Stream errors are only logged here. The view learns of failures only through
                // failed Results in handleScheduleResult.
                Logger.tag("DetailSchedule").w(it, "Failed loading detail schedule for $params")
            })
    }

    // Splits the stations into before, inside and after the user's route and numbers the route stations.
    private fun markStations(scheduleStations: List<ScheduleStation>): List<ScheduleStation> {
        // Example with stations A B C D E, start B and finish D. A is preRoute. B is the start
        // with index 0, C gets index 1, and D gets index 2 and is the finish. E is postRoute.
        // routeIndex ends at 3, so B, C and D get routeSize 4.
        var inUserRoute = false
        var postRoute = false
        var routeIndex = 0
        for (station in scheduleStations) {
            // Until the start id is seen, stations with a station object become preRoute. Entries
            // whose station is null get no flag.
            if (!inUserRoute) {
                station.station?.let {
                    if (it.id == params.startStationId) {
                        station.inUserRoute = true
                        station.routeStartStation = true
                        station.routeIndex = routeIndex++
                        inUserRoute = true
                    } else {
                        station.preRoute = true
                    }
                }
            } else if (!postRoute) {
                station.inUserRoute = true
                station.routeIndex = routeIndex++
                station.station?.let {
                    if (it.id == params.finishStationId) {
                        station.routeFinishStation = true
                        postRoute = true
                    }
                }
            } else {
                station.postRoute = true
            }
        }
        // One more than the number of route stations. If the start is never found, no station is
        // in the route and none gets routeSize.
        var size = routeIndex + 1
        for (station in scheduleStations) {
            if (station.inUserRoute) {
                station.routeSize = size
            }
        }
        // The first and last entries are flagged whatever the route. The same list is mutated and
        // returned.
        if (scheduleStations.isNotEmpty()) {
            scheduleStations.first().lineStartStation = true
            scheduleStations.last().lineFinishStation = true
        }
        return scheduleStations
    }

    private fun stringIdsToItems(ids: List<String>): MutableList<CompartmentAmenity> {
        val items = mutableListOf<CompartmentAmenity>()
        for (id in ids) {
            // Non-numeric ids are looked up as 0. Ids with no matching item are left out.
            val idInt = id.toIntOrNull()

            val item = CompartmentAmenity.findById(idInt ?: 0)
            if (item != null) {
                items.add(item)
            }
        }
        return items
    }

    private fun comfortIdsToItems(comfortOptions: List<Long>): MutableList<CompartmentAmenity> {
        val items = mutableListOf<CompartmentAmenity>()
        // Output order follows these checks, not the input. A repeated id adds its item once, and
        // other ids are ignored.
        if (comfortOptions.contains(1L)) items.add(CompartmentAmenity.WI_FI)
        if (comfortOptions.contains(5L)) items.add(CompartmentAmenity.BICYCLE)
        if (comfortOptions.contains(4L)) items.add(CompartmentAmenity.AIR_CONDITIONING)
        if (comfortOptions.contains(6L)) items.add(CompartmentAmenity.DISABLED_PLACES)
        return items
    }

    fun onSwipeRefresh() {
        Logger.tag("DetailSchedule").d("Swipe to refresh for $params")
        // true marks the load as user-triggered, unlike the first load in onFirstViewAttach.
        requestUpdate(true)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(DetailScheduleInjector::class.java)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(DetailScheduleInjector::class.java).inject(this)
    }

    override fun onDestroy() {
        // Stops delivery of a pending load before the presenter goes away.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showStationName(params.startStationName)
        viewState.showTime(params.finishStationName)
        viewState.showError(params.motionMode)
        viewState.showTitle(params.trainNumber)
        // Passes the offline-mode flag, which the fragment forwards to the station adapter.
        viewState.setLoading(settingsUseCase.isOfflineModeEnabled)
        requestUpdate(false)
    }

    companion object

}
