/*
 * Presents the user's saved favorite routes. It loads them through the interactor, caches a
 * mutable copy and pushes it to the view. It also handles reordering in edit mode, toggling and
 * deleting single entries, and refreshing. Loading results pass through handleFavoritesResult,
 * which keeps the cached list and the swipe-to-move flag in step with what the view shows. Edit
 * mode snapshots the list on entry, and on exit it either restores that snapshot or saves new
 * positions. The back listener on the router is swapped between finishing the screen and
 * cancelling the edit.
 */
package io.welleria.android.timetable.presentation.favorites

import app.di2.FavoritesInjector
import app.di.ComponentRegistry
import app.drawer.DrawerScreenController
import app.drawer.ScheduleScreen
import favorites.FavoritesView
import app.checkout.FavoritesInteractor
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.SyncFavoritesTimeState
import io.welleria.android.timetable.domain.model.Favorites
import io.welleria.android.timetable.presentation.base.BasePresenter
import app.share.routeStationPair
import timber.log.Timber
import moxy.InjectViewState
import app.error.Result
import app.analytics.TicketAnalyticsReporter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.calretec.WidgetEvent

@InjectViewState
class FavoritesPresenter : BasePresenter<FavoritesView>() {

    /**
     * Null until the first load result arrives. After that it holds the list the view displays,
     * and all local edits (removal, reordering, error marking) mutate it in place.
     */
    private var favorites: MutableList<Favorites>? = null

    private var editing = false

    /**
     * Kept apart from the base disposables so that a new load can cancel only the previous load,
     * and onDestroy disposes it explicitly.
     */
    private var requestDisposable: Disposable = Disposables.empty()

    /**
     * Populated by onInit through the injector, so it must run before onFirstViewAttach touches
     * these fields.
     */
    lateinit var favoritesUseCase: FavoritesInteractor
    lateinit var router: DrawerScreenController
    lateinit var analytics: TicketAnalyticsReporter

    companion object {
        private const val TAG = "Favorites"
    }

    /**
     * Cancels any in-flight load first, so only the latest request can deliver a result. The
     * loading indicator is hidden and pull-to-refresh is shown while subscribed, then reversed in
     * doFinally. Stream errors are only reported and logged; the view is not changed.
     */
    private fun loadFavorites(updateState: Boolean) {
        Timber.tag(TAG).d("Load favorites")
        requestDisposable.dispose()
        requestDisposable = favoritesUseCase
                .loadFavorites(updateState)
                .doOnSubscribe {
                    viewState.showLoading(false)
                    viewState.setRefreshing(true)
                }
                .doFinally {
                    viewState.showLoading(true)
                    viewState.setRefreshing(false)
                }
                .subscribe({
                    postDelayedOneTime {
                        handleFavoritesResult(it)
                    }
                }, {
                    analytics.reportFavoritesLoadError()
                    Timber.tag(TAG).e(it, "Failed loading favorites")
                })
    }

    /**
     * The result has three cases: a null value means an empty list, success caches and shows the
     * list, and anything else is treated as a failure.
     */
    private fun handleFavoritesResult(result: Result<List<Favorites>>) {
        val favorites = result.orNull?.run { toMutableList() }
        when {
            result.isNullValue -> {
                analytics.reportFavoritesLoaded()
                Timber.tag(TAG).d("Successfully loading favorites. Favorites are empty")
                viewState.showFavorites(null)
                // Runs before this.favorites is reassigned, so it reads the size of the list held
                // before this result.
                updateMoveAvailability()
                this.favorites = ArrayList()
            }
            result.isSuccess -> {
                analytics.reportFavoritesLoaded()
                favoritesUseCase.dispatchWidgetEvent(WidgetEvent.ALL_UPDATE)
                Timber.tag(TAG).d("Successfully loading favorites. Count: ${favorites?.size}")
                if (favorites != null) {
                    this.favorites = favorites
                    viewState.showFavorites(favorites)
                    updateMoveAvailability()
                } else {
                    // A successful result without a list is shown and cached as an empty list
                    // rather than null.
                    viewState.showFavorites(ArrayList())
                    updateMoveAvailability()
                    this.favorites = ArrayList()
                }
            }
            else -> {
                // If the result carries no failure, nothing is shown or changed.
                result.failure?.let { error ->
                    analytics.reportFavoritesLoadError()
                    Timber.tag(TAG).e(error.throwable, "Failed loading favorites")
                    viewState.showError(error.getErrorCode())
                    this.favorites?.run {
                        // Only entries that have no departure times yet are marked as failed to
                        // load; entries that already have times keep their state.
                        for (fav in this) {
                            if (fav.stationFromTimes.isEmpty()) {
                                fav.syncTimeState = SyncFavoritesTimeState.ERROR_LOADING
                            }
                        }
                    }
                    this.favorites?.run {
                        viewState.showFavorites(this)
                        updateMoveAvailability()
                    }
                }
            }
        }
    }

    /**
     * Moving needs at least two items: a null or one-item list disables swipe, and two items
     * enable it.
     */
    private fun updateMoveAvailability() {
        val size = favorites?.size ?: 0
        val moveAvailable = size  > 1
        viewState.setSwipeEnabled(moveAvailable)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(FavoritesInjector::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(FavoritesInjector::class.java)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportFavoritesSectionEnter()
        loadFavorites(false)
        // By default, back leaves the screen; onEditClick replaces this with cancelEdit while
        // editing.
        router.setBackListener { finishEditing() }
        viewState.setEditModeEnabled(favoritesUseCase.isSyncEnabled())

        // One-shot flag: it shows progress once and then clears the flag, so later attaches skip
        // this.
        if (favoritesUseCase.isWidgetEnabled()) {
            viewState.showProgress()
            favoritesUseCase.setWidgetEnabled(false)
        }
    }

    fun isFavoritesAvailable() = favoritesUseCase.isNotificationsEnabled()

    private fun finishEditing() {
        viewState.showEmptyState()
        router.clearBackListener()
        router.goBack()
    }

    /**
     * Does nothing when no list has loaded yet. The backup is a new list holding the same
     * Favorites objects, so cancelling restores order and membership but not field changes made on
     * the items.
     */
    fun onEditClick(loading: Boolean) {
        Timber.tag(TAG).d("On edit favorites position click")
        when {
            loading -> viewState.showError(R.string.wait_loading)
            else -> favorites?.run {
                router.setBackListener { cancelEdit() }
                editing = true
                favoritesBackup = ArrayList(this)
                viewState.setOneWayMode(true)
            }
        }
    }

    fun onCloseRequested() {
        viewState.hideEmptyState()
    }

    fun onDismiss() {
        viewState.hideEmptyState()
    }

    /**
     * Snapshot taken on entering edit mode and emptied when the edit is applied or cancelled.
     */
    private var favoritesBackup = emptyList<Favorites>()

    private fun cancelEdit() {
        Timber.tag(TAG).d("On cancel edit btn click")
        router.clearBackListener()
        editing = false
        viewState.setOneWayMode(false)
        // A fresh copy is used so that later edits do not alter the (now cleared) backup.
        favorites = ArrayList(favoritesBackup)
        favoritesBackup = emptyList()
        viewState.showFavorites(favorites)
        updateMoveAvailability()
    }

    fun onMoveFavorites() {
        Timber.tag(TAG).d("On move favorites")
        analytics.reportFavoritesReordered()
    }

    /**
     * While loading it returns before touching edit state, so the user stays in edit mode.
     */
    fun onApplyClick(loading: Boolean) {
        Timber.tag(TAG).d("On apply favorites position click")
        if (loading) {
            viewState.showError(R.string.wait_loading)
            return
        }
        router.clearBackListener()
        editing = false
        favoritesBackup = emptyList()
        viewState.setOneWayMode(false)
        favorites?.run {
            // Positions follow the current list order: for [A, B, C], A gets 0, B gets 1 and C
            // gets 2.
            forEachIndexed { index, favorite ->
                favorite.position = index
            }
            val disposable = favoritesUseCase
                    .saveFavorites(this)
                    .subscribe({
                        Timber.tag(TAG).d("Successfully applying favorites position")
                    }, {
                        viewState.showError(Result.toErrorType(it).messageId)
                        Timber.tag(TAG).e(it, "Failed applying favorites position")
                    })
            addDisposable(disposable)
        }
    }

    fun onSwitchFavoriteClick(favorite: Favorites) {
        Timber.tag(TAG).d("On switch favorite click with $favorite")
        // The view opens the item's details only after the toggle succeeds.
        val disposable = favoritesUseCase
                .toggleFavorite(favorite)
                .subscribe({
                    favoritesUseCase.dispatchWidgetEvent(WidgetEvent.SWITCH)
                    viewState.showItemDetails(favorite)
                    Timber.tag(TAG).d("Successfully switching favorites with $favorite")
                }, {
                    viewState.showError(Result.toErrorType(it).messageId)
                    Timber.tag(TAG).e(it, "Failed switching favorites with $favorite")
                })
        addDisposable(disposable)
    }

    fun onRemoveFavoriteClick(favorite: Favorites) {
        Timber.tag(TAG).d("On remove favorite click: $favorite")
        analytics.reportFavoriteRouteDeleted()
        // The local list and view change only after the delete succeeds.
        val disposable = favoritesUseCase
                .deleteFavorite(favorite.favoriteId)
                .subscribe({
                    favoritesUseCase.dispatchWidgetEvent(WidgetEvent.REMOVE)
                    Timber.tag(TAG).d("Successfully removing favorite: $favorite")
                    favorites?.run {
                        // Matched by equality. If the item is no longer cached, indexOf returns -1
                        // and nothing is removed.
                        val indexOf = indexOf(favorite)
                        if (indexOf >= 0) {
                            removeAt(indexOf)
                            viewState.showItemRemoved(indexOf)
                            updateMoveAvailability()
                        }
                    }
                }, {
                    Timber.tag(TAG).e(it, "Failed removing favorite: $favorite")
                    viewState.showError(Result.toErrorType(it).messageId)
                })
        addDisposable(disposable)
    }

    override fun onDestroy() {
        // The load request is not in the base disposables, so it must be disposed here.
        requestDisposable.dispose()
        router.clearBackListener()
        super.onDestroy()
    }

    fun setFavoritesEditable(editable: Boolean) {
        analytics.reportFavoriteStationsSwap()
        // The flags are inverted: making favorites editable turns sync off, and the edit-mode
        // control follows the sync value.
        val syncEnabled = !editable
        favoritesUseCase.setSyncEnabled(syncEnabled)
        favoritesUseCase.dispatchWidgetEvent(WidgetEvent.ALL_UPDATE)
        viewState.setEditModeEnabled(syncEnabled)
    }

    fun onAutoRefresh() {
        Timber.tag(TAG).d("On execute auto refresh")
        // Skipped when nothing is loaded or the list is empty. The cached items are handed to the
        // interactor and the same list is shown again.
        favorites?.takeIf { it.isNotEmpty() }?.run {
            favoritesUseCase.updateStationTimes(this)
            viewState.showFavorites(favorites)
            updateMoveAvailability()
        }
    }

    /**
     * Unlike the first load, this passes true, asking the interactor to update state while
     * loading.
     */
    fun onForceRefresh() {
        analytics.reportFavoritesPullToRefresh()
        loadFavorites(true)
    }

    fun onFavoriteClick(favorite: Favorites, reverse: Boolean) {
        Timber.tag(TAG).d("On favorite click with $favorite")
        // The reverse flag decides which end of the route becomes the origin for the schedule
        // screen.
        val (stationFrom, stationTo) = routeStationPair(favorite, reverse)
        router.replaceScreen(ScheduleScreen(stationFrom, stationTo))
    }

    fun setFavoritesFlag(addToFavorites: Boolean) {
        favoritesUseCase.setNotificationsEnabled(addToFavorites)
    }


}
