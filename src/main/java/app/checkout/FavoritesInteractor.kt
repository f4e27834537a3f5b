/*
 * Exposes favorite routes to the presentation layer as Rx streams over FavoritesRepository and one
 * CalreTec instance. Favorites are read from the local store and, through a migrate-and-reorder
 * round trip, refreshed and read back again. On each load, syncTimeState is set and both time
 * lists are trimmed by stationTimesInFuture, which mutates the Favorites objects in place. Writes
 * to remote and local storage are chained so that the local change happens only after the remote
 * call succeeds. A group of flag getters and setters passes straight through to repository
 * preferences.
 */
package app.checkout

import io.welleria.android.timetable.data.entity.AddFavoriteRequest
import io.welleria.android.timetable.data.source.local.constants.SyncFavoritesTimeState
import io.welleria.android.timetable.domain.model.Favorites
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.StationTime
import io.welleria.android.timetable.domain.model.StationTimes
import app.error.Result
import app.calretec.CalreTec
import app.calretec.WidgetEvent
import app.mapper.FavoritesMapper
import app.repository.FavoritesRepository
import app.share.completableSchedulers
import app.share.observableSchedulers
import app.share.singleSchedulers
import app.share.singleToListOrError
import app.share.singleToMaybe
import app.share.singleToMaybeNullSafe
import app.share.singleToMaybeOrEmpty
import app.share.tomorrowMoscowStart
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime
import io.reactivex.Completable as Completable
import io.reactivex.Observable as Observable
import io.reactivex.Single as Single

class FavoritesInteractor(
        private val repository: FavoritesRepository,
        private val calreTecManager: CalreTec
) {

    // Unless the cache is skipped, cached favorites are emitted before the ones from the network
    fun loadFavorites(isSkipCache: Boolean): Observable<Result<List<Favorites>>> =
            Observable.defer {
                // Observable.defer builds the chain only when subscribed, so each subscription
                // starts a fresh load rather than reusing an earlier one.
                if (isSkipCache) {
                    loadFromNetwork()
                            .toObservable()
                            .compose(observableSchedulers())
                } else {
                    // concatWith subscribes to the network Single only after the cache Single
                    // finishes, so the cached result is always emitted first.
                    loadFromCache()
                            .concatWith(loadFromNetwork())
                            .toObservable()
                            .compose(observableSchedulers())
                }
            }

    /**
     * Mutates each Favorites in place, overwriting forwardTimes from stationFromTimes and
     * backwardTimes from stationToTimes.
     */
    fun updateStationTimes(favorites: List<Favorites>) {
        if (favorites.isEmpty()) return
        favorites.forEach {
            it.forwardTimes = stationTimesInFuture(it.stationFromTimes)
            it.backwardTimes = stationTimesInFuture(it.stationToTimes)
        }
    }

    fun toggleFavorite(favorites: Favorites): Completable {
        return Completable.fromCallable {
            // Flips the flag in memory before it is persisted, so callers holding this object see
            // the new direction even if the repository write fails.
            favorites.isForwardDirection = !favorites.isForwardDirection
            favorites.forwardTimes = stationTimesInFuture(favorites.stationFromTimes)
            favorites.backwardTimes = stationTimesInFuture(favorites.stationToTimes)
            repository.updateFavoriteDirection(favorites.favoriteId, favorites.isForwardDirection)
        }.compose(completableSchedulers())
    }

    /**
     * Runs the same cache-then-network chain as loadFavorites(false) for its side effects and
     * drops the emitted results; the chain is built at call time rather than deferred.
     */
    fun refreshFavorites(): Completable {
        return loadFromCache()
                .concatWith(loadFromNetwork())
                .toObservable()
                .compose(observableSchedulers())
                .ignoreElements()
    }

    private fun nowMoscow(): LocalDateTime = tomorrowMoscowStart()

    /**
     * The cutoff is four hours after the value returned by tomorrowMoscowStart().
     */
    private val moscowCutoffForToday: LocalDateTime get() = nowMoscow().plusHours(4)

    // Keeps the times after now, stopping at the first time that is missing or past the cutoff
    fun stationTimesInFuture(stationTimes: List<StationTime>): List<StationTime> {
        val now = LocalDateTime.now()
        val cutoffTime = moscowCutoffForToday
        var minDepDateTime = nowMoscow()
        val validTimetable = mutableListOf<StationTime>()

        // For example, if now is 11:00 and the times are 10:00, 12:00, null and 14:00, 10:00 is
        // skipped as past, 12:00 is kept, and the loop stops at null, so 14:00 is never checked.
        for (time in stationTimes) {
            val depDateTimeStr = time.time ?: break
            if (depDateTimeStr.isAfter(cutoffTime)) break
            if (depDateTimeStr.isAfter(now)) {
                if (depDateTimeStr.isBefore(minDepDateTime)) {
                    minDepDateTime = depDateTimeStr
                }
                // Removes duplicates by StationTime equality and keeps the first occurrence in
                // list order.
                if (!validTimetable.contains(time)) {
                    validTimetable += time
                }
            }
        }
        return validTimetable
    }

    // The name the presenters call; same rule as stationTimesInFuture
    fun filterUpcomingTimes(stationTimes: List<StationTime>): MutableList<StationTime> = stationTimesInFuture(stationTimes).toMutableList()

    /**
     * Registers the pair remotely by express ids, maps the response into a local entity, saves it,
     * and emits only its favoriteId.
     */
    public fun addFavorite(depStation: LocalStation, destStation: LocalStation): Single<Result<Long>> {
        return repository
                .addFavorite(AddFavoriteRequest(depStation.expressId, destStation.expressId))
                .map { FavoritesMapper().toFavoritesEntity(it, depStation, destStation) }
                .doOnSuccess { repository.saveFavorite(it) }
                .map { it.favoriteId }
                .compose(singleToMaybe())
                .compose(singleSchedulers())
    }

    fun loadFromCache(): Single<Result<List<Favorites>>> {
        return Single.fromCallable { repository.loadFavorites() }
                .map { FavoritesMapper().mapList(it) }
                .doOnSuccess {
                    // Cached favorites with no departure times are marked NOT_SYNCED, while the
                    // network path marks the same case EMPTY.
                    it.forEach { success ->
                        success.syncTimeState = when {
                            success.stationFromTimes.isEmpty() -> SyncFavoritesTimeState.NOT_SYNCED
                            else -> SyncFavoritesTimeState.LOADED
                        }
                    }
                }
                .doOnSuccess { updateStationTimes(favorites = it) }
                .compose(singleToListOrError("Favorites are empty"))
    }

    /**
     * The network step only migrates and reorders on the server side; the favorites themselves are
     * then re-read from the local repository and mapped like the cache path.
     */
    private fun loadFromNetwork(): Single<Result<MutableList<Favorites>>> {
        return repository
                .migrateFavorites()
                .doOnSuccess { repository.reorderFavorites(it) }
                .flatMap { Single.fromCallable { repository.loadFavorites() } }
                .map { FavoritesMapper().mapList(it) }
                .doOnSuccess {
                    it.forEach { success ->
                        success.syncTimeState = when {
                            success.stationFromTimes.isEmpty() -> SyncFavoritesTimeState.EMPTY
                            else -> SyncFavoritesTimeState.LOADED
                        }
                    }
                }
                .doOnSuccess { updateStationTimes(favorites = it) }
                .compose(singleToMaybe())
    }

    fun findFavoriteId(fromStationId: Long, toStationId: Long): Single<Result<Long>> =
            Single
                    .fromCallable<Long> { repository.findFavoriteId(fromStationId, toStationId) }
                    .compose(singleToMaybeNullSafe())
                    .compose(singleSchedulers())

    /**
     * The local row is deleted only after the remote delete completes; if the remote call errors,
     * the local favorite stays.
     */
    fun deleteFavorite(favoriteId: Long): Completable {
        return repository
                .deleteRemoteFavorite(favoriteId)
                .andThen(Completable.fromAction { repository.deleteLocalFavorite(favoriteId) })
                .compose(completableSchedulers())
    }

    fun dispatchWidgetEvent(event: WidgetEvent) =
            calreTecManager.sendEvent(event)

    /**
     * Reads the repository's forward-direction flag; the name of this getter and of its setter
     * below does not match the repository call.
     */
    fun isSyncEnabled(): Boolean =
            repository.isForwardDirection()

    /**
     * Reads and writes the repository's deleted-notification flag through this getter and setter
     * pair.
     */
    fun isWidgetEnabled(): Boolean =
            repository.isShowDeletedNotification()

    /**
     * Reads and writes the repository's tutorial-shown flag through this getter and setter pair.
     */
    fun isNotificationsEnabled(): Boolean =
            repository.isTutorialShown()

    fun setSyncEnabled(status: Boolean) =
            repository.setForwardDirection(status)

    fun setWidgetEnabled(status: Boolean) =
            repository.setShowDeletedNotification(status)

    fun setNotificationsEnabled(status: Boolean) =
            repository.setTutorialShown(status)

    fun saveFavorites(currentFavorites: List<Favorites>): Completable {
        return Completable.fromCallable { repository.saveCurrentFavorites(currentFavorites) }
                .compose(completableSchedulers())
    }

    fun loadStationTimes(date: LocalDate,
                         fromStationId: Long,
                         toStationId: Long,
                         trainCategories: List<Long>): Single<Result<StationTimes>> {
        // The date is sent in ISO form, such as 2024-05-01, and the ids are joined with commas, so
        // stations 12 and 34 become "12,34".
        return repository
                .loadStationTimes(
                        date.toString(),
                        listOf(fromStationId, toStationId).joinToString(","),
                        trainCategories.joinToString(",")
                )
                .map { FavoritesMapper().toStationTimesList(it.toMutableList()) }
                .flatMap { list ->
                    when {
                        // Only the first mapped schedule is used; an empty result becomes a
                        // NoSuchElementException before singleToMaybeOrEmpty is applied.
                        list.isEmpty() -> Single.error(NoSuchElementException("Schedule not found"))
                        else -> Single.just(list[0])
                    }
                }
                .doOnSuccess {
                    // The result is forced to the forward direction, so actualTimes starts as the
                    // departure-station times.
                    it.isForwardDirection = true
                    it.actualTimes = it.stationFromTimes
                }.compose(singleToMaybeOrEmpty())
                .compose(singleSchedulers())
    }
}
