/*
 * Loads the trains running between two stations on a date and holds the screen state while the
 * user picks one to report lateness for. initData must be called first: it stores Data, publishes
 * a loading state and starts the load, and every later event reads that stored Data and the
 * current state. Each result replaces the state through applyState with a copy, which the view
 * renders. The chosen train and Data are packed into FragmentArgs for the next screen, while other
 * events open the contacts screen or leave.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain

import app.checkout.LatenessInteractor
import app.checkout.StationsInteractor
import app.di2.LatenessEvent as LatenessInjector
import app.di.ComponentRegistry
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.LatenessGetRefScreen
import app.share.formatSpaceDate
import express.cartypes.state.FragmentArgs
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import lateness.LatenessEvent
import lateness.LatenessState
import lateness.LatenessView
import lateness.Train
import org.threeten.bp.LocalDate

class GetNewLatenessChooseTrainPresenter : MviPresenter<LatenessEvent, LatenessState, LatenessView>() {
    companion object {}

    /**
     * Start parameters passed in the fragment bundle; Serializable so they can be stored there.
     */
    data class Data(
        val depStation: LocalStation,
        val destStation: LocalStation,
        val date: LocalDate
    ) : Serializable

    @Inject
    lateinit var latenessUseCase: LatenessInteractor

    @Inject
    lateinit var travelRepository: StationsInteractor

    @Inject
    lateinit var router: DrawerScreenController

    private lateinit var data: Data

    override fun onInit() {
        ComponentRegistry.getComponent(LatenessInjector::class.java).inject(this)
    }

    fun initData(data: Data) {
        this.data = data

        // Trains and selection start null with loading on, so the list stays empty and the button
        // disabled until results arrive.
        applyState(LatenessState(data.depStation.name, data.destStation.name, formatSpaceDate(data.date), loading = true, errorType = null, trains = null, selectedTrain = null))
        handleEvent(LatenessEvent.Back)
    }

    /**
     * Returns a Result: an exception from a handler, such as the !! on a missing selection, is
     * kept in it instead of being thrown, and the callers shown do not read it.
     */
    fun handleEvent(event: LatenessEvent) = runCatching {
        when (event) {
            LatenessEvent.Back -> loadTrains()
            LatenessEvent.Retry -> this.submiSelection()
            LatenessEvent.Refresh -> this.openNextScreen()
            LatenessEvent.Dismiss -> this.goBack()
            is LatenessEvent.TrainSelected -> this.selectTrain(event)
        }
    }

    private fun selectTrain(e: LatenessEvent.TrainSelected) {
        applyState(state.copy(selectedTrain = e.train))
    }

    private fun loadTrains() {
        // The stations' expressId values are sent, not their names; the request runs on a new
        // thread and its outcome is applied on the main thread.
        latenessUseCase.getTravelOptions(data.depStation.expressId, data.destStation.expressId, data.date)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after the success or error handler and copies the current state, so the
                // trains or error just set are kept while loading is cleared.
                applyState(state.copy(loading = false))
            }
            .subscribe({ trains ->
                val mappedTrains = trains.mapNotNull {
                    // Entries without a number, departure or arrival time, or station names are
                    // dropped.
                    if (it.trainNumber == null || it.departureTime == null || it.arrivalTime == null ||
                        it.startStationName == null || it.finishStationName == null) {
                        return@mapNotNull null
                    }

                    Train(it.trainNumber.orEmpty(), it.departureTime!!, it.arrivalTime!!, it.startStationId, it.startStationName!!, it.finishStationId, it.finishStationName!!)
                }

                // If the server returns three entries and all three lack an arrival time, the
                // mapped list is empty, so the no trains error is set and trains stays null.
                val lastState = if (mappedTrains.isEmpty())
                    state.copy(errorType = LatenessFullScreenErrorWidget.ErrorType.NO_TRAINS_DATA)
                else
                    state.copy(trains = mappedTrains)

                applyState(lastState)
            }, {
                it.printStackTrace()

                // Network failures arrive as IOException and get the no internet error; any other
                // failure is shown as unknown.
                val lastState = if (it is IOException) {
                    state.copy(errorType = LatenessFullScreenErrorWidget.ErrorType.NO_INTERNET)
                } else {
                    state.copy(errorType = LatenessFullScreenErrorWidget.ErrorType.UNKNOWN)
                }

                applyState(lastState)
            })
            .let { addDisposable(it) }
    }

    private fun openNextScreen() {
        router.navigateTo(ContactsScreen())
    }

    private fun submiSelection() {
        // Every field of the selected train is read with !!, so this throws when nothing is
        // selected; the view disables the Retry button in that case.
        val args = FragmentArgs(state.selectedTrain!!.trainNumber, data.depStation.expressId, data.destStation.expressId, data.date,
            state.selectedTrain!!.arrivalTime, state.selectedTrain!!.departureTime, data.depStation.name, data.destStation.name,
            state.selectedTrain!!.trainFinishStationId, state.selectedTrain!!.trainFinishStationName, state.selectedTrain!!.trainStartStationId, state.selectedTrain!!.trainStartStationName)
        router.navigateTo(LatenessGetRefScreen(args))
    }

    private fun goBack() {
        router.exit()
    }
}
