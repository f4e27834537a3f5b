/*
 * Runs the lateness reference screen as an MVI presenter. handleEvent sends each FragmentRef event
 * to a private action, and each action publishes a copied State through applyState for the view to
 * render. Network work runs on the IO scheduler and is observed on the main thread, and doFinally
 * clears the loading flag the action set. The PDF is kept in the files directory as
 * lateness-<id>.pdf and is reused once it exists.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.getref

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import app.checkout.LatenessInteractor
import app.di.ComponentRegistry
import app.di2.LatenessEvent
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.LatenessSendEmailDrawerScreen
import app.lateness.email.LatenessEmailArgs
import app.lateness2.LatenessRef
import app.share.PdfFileManager
import app.share.ResourceProvider
import express.cartypes.state.CarTypesStateView
import express.cartypes.state.FragmentArgs
import express.cartypes.state.FragmentRef
import express.cartypes.state.RefArgsAlt
import express.cartypes.state.State
import retrofit2.adapter.rxjava2.HttpException
import java.io.File
import java.io.IOException
import javax.inject.Inject

class LatenessGetRefPresenter : MviPresenter<FragmentRef, State, CarTypesStateView>() {

    override fun onInit() {
        ComponentRegistry.getComponent(LatenessEvent::class.java).inject(this)
    }

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var latenessUseCase: LatenessInteractor

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var resourceManager: ResourceProvider

    /**
     * Both start-up paths set this before it is read; loadRef uses it when the response arrives.
     */
    private lateinit var fromStationName: String

    /**
     * Seeds a starting state so that every later state.copy has a base.
     */
    init {
        applyState(
            State(
                null,
                false,
                null,
                null
            )
        )
    }

    /**
     * The reference arrives ready, so no request is made and loading is not touched; any earlier
     * error is cleared.
     */
    private fun setupFromArgs(ref: RefArgsAlt) {
        val newRef = ref.ref

        fromStationName = newRef.depStationName

        applyState(
            state.copy(
                error = null,
                ref = newRef
            )
        )
    }

    /**
     * Loading goes on before subscribing, and doFinally turns it off after success, failure or
     * disposal.
     */
    private fun loadRef(args: FragmentArgs) {
        fromStationName = args.fromStationName
        applyState(
            state.copy(
                loading = true
            )
        )

        val latenessRefObservable = latenessUseCase.createLatenessRef(
            args.date,
            args.arrivalTime,
            args.departureTime,
            args.fromStationId,
            args.toStationId,
            args.fromStationName,
            args.toStationName,
            args.trainFinishStationId,
            args.trainFinishStationName,
            args.trainStartStationId,
            args.trainStartStationName,
            args.trainNumber
        )

        val disposable = latenessRefObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                applyState(
                    state.copy(
                        loading = false
                    )
                )
            }
            .subscribe(
                {
                    applyState(
                        state.copy(
                            error = null,
                            ref = LatenessRef.fromLatenessResponse(appContext, it, fromStationName)
                        )
                    )
                },
                {
                    it.printStackTrace()

                    // Failure keeps the current ref and sets an error type: either HttpException
                    // class maps to NO_LATENESS_DATA, an IOException to NO_INTERNET, and anything
                    // else to UNKNOWN.
                    applyState(
                        state.copy(
                            error = when (it) {
                                is HttpException, is retrofit2.HttpException -> LatenessFullScreenErrorWidget.ErrorType.NO_LATENESS_DATA
                                is IOException -> LatenessFullScreenErrorWidget.ErrorType.NO_INTERNET
                                else -> LatenessFullScreenErrorWidget.ErrorType.UNKNOWN
                            }
                        )
                    )
                }
            )

        addDisposable(disposable)
    }

    /**
     * A null state.ref makes the !! throw, and handleEvent's runCatching turns that into a failed
     * Result.
     */
    private fun exportToFile() {
        val latenessId = state.ref!!.id

        // Open the file directly if it was downloaded already
        val currentFile = File(
            resourceManager.filesDir.toString(),
            buildFileName(latenessId)
        )

        // For id 42 this is lateness-42.pdf in filesDir. If it exists, it opens at once with no
        // request and no loading state.
        if (currentFile.exists()) {
            viewState.showCachedFile(currentFile)

            return
        }

        applyState(state.copy(loading = true))

        val observable = latenessUseCase.downloadLatenessDocument(latenessId)

        // The body is written to that same path inside flatMap, so the write also runs on the IO
        // scheduler.
        val result = observable
            .flatMap {
                PdfFileManager.saveBodyToFile(
                    resourceManager.filesDir,
                    File(
                        resourceManager.filesDir,
                        buildFileName(latenessId)
                    ),
                    it
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                applyState(state.copy(loading = false))
            }

        result.subscribe(
            { viewState.showCachedFile(it) },
            {
                // Removing a half-written file keeps the exists check above from opening a broken
                // PDF later.
                currentFile.delete()
                viewState.showRetry()
            }
        )
    }

    /**
     * Never checks local storage; the view queues the URI under the same lateness-<id>.pdf name.
     */
    private fun saveToDownloads() {
        val latenessId = state.ref!!.id

        applyState(state.copy(loading = true))

        val observable = latenessUseCase.getLatenessDocumentUri(latenessId)

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                applyState(state.copy(loading = false))
            }
            .subscribe({ viewState.openFile("lateness-${latenessId}.pdf", it) })
            { viewState.showRetry() }
    }

    private fun openRefRoute() {
        router.navigateToScreen(
            LatenessSendEmailDrawerScreen(
                LatenessEmailArgs(state.ref!!.id)
            )
        )
    }

    private fun buildFileName(id: Long): String {
        return "lateness-$id.pdf"
    }

    private fun navigateBack() {
        router.navigateToScreen(ContactsScreen())
    }

    /**
     * runCatching catches only exceptions thrown while an action starts, such as a missing ref;
     * failures of asynchronous requests go to their onError handlers. The fragment ignores the
     * returned Result.
     */
    fun handleEvent(event: FragmentRef): Result<Unit> {
        return runCatching {
            when (event) {
                is FragmentRef.LoadRef -> loadRef(event.args)
                FragmentRef.RetryRef -> exportToFile()
                FragmentRef.RefreshRef -> saveToDownloads()
                FragmentRef.CancelRef -> openRefRoute()
                FragmentRef.DismissRef -> router.exit()
                FragmentRef.ClearRef -> navigateBack()
                is FragmentRef.SetupRef -> setupFromArgs(event.args)
            }
        }
    }

    companion object
}
