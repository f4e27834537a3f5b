/*
 * Drives the lateness list screen by keeping two sets of history entries, active and inactive. It
 * loads each set page by page through LatenessInteractor, with requests on the IO scheduler and
 * results handled on the main thread. After every change both sets are merged into state.refs
 * through buildItems. All input arrives through processEvent, which dispatches to a loader, a
 * navigation step or a delete. onInit fills the injected fields, so it must run before any event
 * uses them. Each set's pagination entry in state decides whether a first-page load still has to
 * run.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import express.cartypes.state.RefArgsAlt
import app.di2.LatenessEvent
import app.di.ComponentRegistry
import app.checkout.LatenessInteractor
import io.welleria.android.timetable.data.entity.LatenessHistoryResponse
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import app.lateness2.LatenessRef
import java.io.IOException
import javax.inject.Inject
import app.lateness.LatenessState
import app.lateness.LatenessView
import app.lateness.RefAction
import app.drawer.ContactsScreen
import app.drawer.LatenessGetRefDrawerScreen
import app.drawer.DrawerScreenController

class LatenessListPresenter : MviPresenter<RefAction, LatenessState, LatenessView>() {
    /**
     * The three lateinit fields are set only by component.inject in onInit; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: DrawerScreenController
    @Inject
    lateinit var appContext: Context
    @Inject
    lateinit var latenessUseCase: LatenessInteractor
    /**
     * These are insertion-ordered sets holding raw response entries per tab, so an entry equal to
     * one already held is not added twice.
     */
    private val inactiveRefs = mutableSetOf<LatenessHistoryResponse.HistoryRef>()
    private val activeRefs = mutableSetOf<LatenessHistoryResponse.HistoryRef>()

    init {
        // The screen starts with ACTIVE selected, an empty ref list and both boolean flags false.
        applyState(
            LatenessState(
                null,
                null,
                emptyList(),
                false,
                false,
                null,
                LatenessState.RefsType.ACTIVE
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun loadFirstActivePage() {
        // The selection changes before the early return, so switching back to an already loaded
        // tab updates the selection without a new request.
        applyState(
            state.copy(
                selectedRefsType = LatenessState.RefsType.ACTIVE
            )
        )
        // Pagination is set only after a successful first page, so after a failure the next call
        // requests page 0 again.
        if (state.activeRefsPagination != null) {
            return
        }
        // The doFinally below clears loadMore after both success and error.
        applyState(state.copy(loadMore = true))
        latenessUseCase
            .getLatenessHistory(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { applyState(state.copy(loadMore = false)) }
            .subscribe({ execResponse ->
                activeRefs.clear()
                // A first page replaces whatever the set held before.
                activeRefs += execResponse.lateness
                applyState(
                    state.copy(
                        activeRefsPagination = LatenessState.RefsPagination(
                            execResponse.currentPage,
                            execResponse.totalPages
                        ),
                        refs = buildItems(),
                        loadListError = null
                    )
                )
            }, { throwable ->
                applyState(
                    state.copy(
                        loadListError = if (throwable is IOException) {
                            // An IOException from the request maps to NO_INTERNET and any other
                            // throwable maps to UNKNOWN. Both are shown through loadListError,
                            // which a later success clears.
                            LatenessFullScreenErrorWidget.ErrorType.NO_INTERNET
                        } else {
                            LatenessFullScreenErrorWidget.ErrorType.UNKNOWN
                        }
                    )
                )
            })
    }

    @SuppressLint("CheckResult")
    private fun loadNextActivePage() {
        // loadError is reset here. If the next page fails, only that flag is set and the list and
        // pagination stay as they were, so another call asks for the same page.
        applyState(state.copy(loadMore = true, loadError = false))
        // This needs a loaded first page. If pagination is null, the !! throws inside
        // processEvent's runCatching and the call returns a failed Result.
        val paginationData = state.activeRefsPagination!!
        // The request asks for the page after the stored one: with currentPage 2 it requests page
        // 3. The stored values are then replaced by the page numbers the response reports.
        latenessUseCase
            .getLatenessHistory(paginationData.currentPage + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { applyState(state.copy(loadMore = false)) }
            .subscribe({ execResponse ->
                activeRefs += execResponse.lateness
                applyState(
                    state.copy(
                        activeRefsPagination = state.activeRefsPagination!!.copy(
                            currentPage = execResponse.currentPage,
                            totalPages = execResponse.totalPages
                        ),
                        refs = buildItems()
                    )
                )
            }, { _ ->
                applyState(state.copy(loadError = true))
            })
    }

    @SuppressLint("CheckResult")
    private fun loadFirstInactivePage() {
        // This mirrors loadFirstActivePage for the inactive set, fetched with
        // getLatenessHistoryPage and tracked in inactiveRefsPagination.
        applyState(state.copy(selectedRefsType = LatenessState.RefsType.INACTIVE))
        if (state.inactiveRefsPagination != null) {
            return
        }
        applyState(state.copy(loadMore = true))
        latenessUseCase
            .getLatenessHistoryPage(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { applyState(state.copy(loadMore = false)) }
            .subscribe({ execResponse ->
                inactiveRefs.clear()
                inactiveRefs += execResponse.lateness
                applyState(
                    state.copy(
                        inactiveRefsPagination = LatenessState.RefsPagination(
                            execResponse.currentPage,
                            execResponse.totalPages
                        ),
                        refs = buildItems(),
                        loadListError = null
                    )
                )
            }, { throwable ->
                applyState(
                    state.copy(
                        loadListError = if (throwable is IOException) {
                            LatenessFullScreenErrorWidget.ErrorType.NO_INTERNET
                        } else {
                            LatenessFullScreenErrorWidget.ErrorType.UNKNOWN
                        }
                    )
                )
            })
    }

    @SuppressLint("CheckResult")
    private fun loadNextInactivePage() {
        applyState(state.copy(loadMore = true, loadError = false))
        // As with the active set, this requires inactiveRefsPagination, which is set by a
        // successful loadFirstInactivePage.
        val paginationData = state.inactiveRefsPagination!!
        latenessUseCase
            .getLatenessHistoryPage(paginationData.currentPage + 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { applyState(state.copy(loadMore = false)) }
            .subscribe({ execResponse ->
                inactiveRefs += execResponse.lateness
                applyState(
                    state.copy(
                        inactiveRefsPagination = state.inactiveRefsPagination!!.copy(
                            currentPage = execResponse.currentPage,
                            totalPages = execResponse.totalPages
                        ),
                        refs = buildItems()
                    )
                )
            }, { _ ->
                applyState(state.copy(loadError = true))
            })
    }

    private fun openHome() {
        router.navigateTo(ContactsScreen())
    }

    private fun navigateBack() {
        router.exit()
    }

    private fun openItemDetails(id: Long) {
        // If no ref has this id, first throws NoSuchElementException, which processEvent's
        // runCatching captures.
        val item = state.refs.first { it.id == id }
        router.navigateTo(
            LatenessGetRefDrawerScreen(
                RefArgsAlt(item)
            )
        )
    }

    // Removes the item right away and puts the previous list back if cancelling fails.
    @SuppressLint("CheckResult")
    private fun removeItem(
        latRefId: Long
    ) {
        // The list is copied before anything changes, so a failed cancel can restore exactly what
        // was shown.
        val currentList = state.refs.toList()
        val candidate = state.refs.first { it.id == latRefId }
        // state.refs holds LatenessRef items while the sets hold HistoryRef entries. The entry is
        // therefore found by id across both sets, and candidate.active decides which set loses it.
        val removeCandidate = (activeRefs + inactiveRefs).first { it.id == candidate.id }
        (if (candidate.active) activeRefs else inactiveRefs).remove(removeCandidate)
        // The item disappears before the server answers. A successful cancelLateness does nothing
        // further.
        applyState(state.copy(refs = buildItems()))
        // On error the view shows its empty state, the entry goes back into its set and the copied
        // list is restored.
        latenessUseCase
            .cancelLateness(latRefId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { _ ->
                viewState.showEmptyState()
                (if (candidate.active) activeRefs else inactiveRefs).add(removeCandidate)
                applyState(state.copy(refs = currentList))
            })
    }

    /**
     * Inactive entries come first, then active ones, with the third argument marking which group
     * each came from. refs holds both groups whatever tab is selected: for example, 2 inactive and
     * 3 active entries give 5 items, with the inactive two first.
     */
    private fun buildItems() = inactiveRefs.map {
        LatenessRef.fromHistoryRef(appContext, it, false)
    } + activeRefs.map {
        LatenessRef.fromHistoryRef(appContext, it, true)
    }

    /**
     * The first attach dispatches Back, which loads the first active page.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        processEvent(RefAction.Back)
    }

    /**
     * The LatenessEvent component is taken from ComponentRegistry and fills this presenter's
     * lateinit fields.
     */
    override fun onInit() {
        val component: LatenessEvent =
            ComponentRegistry.getComponent(
                LatenessEvent::class.java
            )
        component.inject(this)
    }

    /**
     * runCatching turns exceptions thrown synchronously by a handler into a failed Result instead
     * of letting them propagate. Errors from the Rx requests arrive later in their own error
     * callbacks.
     */
    fun processEvent(event: RefAction): Result<Unit> = runCatching {
        // Cancel and Retry load the next active or inactive page, while Back and Refresh load the
        // first active or inactive page.
        when (event) {
            RefAction.Cancel -> loadNextActivePage()
            RefAction.Retry -> loadNextInactivePage()
            RefAction.Dismiss -> openHome()
            RefAction.Close -> navigateBack()
            is RefAction.OpenRef -> openItemDetails(event.latenessId)
            is RefAction.DeleteRef -> removeItem(event.latenessId)
            RefAction.Back -> loadFirstActivePage()
            RefAction.Refresh -> loadFirstInactivePage()
        }
    }
}
