/*
 * Loads train travels between two stations for a date and keeps the user's last station and
 * category choices through the injected repositories. getTravels returns a stream of TravelResult
 * values: either the network result alone, or a cached result followed by the network result. Both
 * paths map the raw travels with TravelMapper2 and pass them through createStationResolver. For
 * the two ids that isExpressId accepts, that resolver narrows the list and looks up a concrete
 * station. The network path overwrites the stored travels, tagging each one with the same hash
 * that cacheKey later uses to read them back.
 */
package app.checkout

import app.advert.AdvertProvider
import app.error.Result
import app.calretec.CalreTec
import app.calretec.WidgetEvent
import app.mapper.LocalStationMapper
import app.mapper.TravelMapper
import app.mapper.TravelMapper2
import app.repository.AppSettingsRepository
import app.repository.StationDictionaryRepository
import app.repository.TrainCategoryRepository
import app.share.observableSchedulers
import app.share.singleToMaybe
import io.welleria.android.timetable.domain.model.AdvertModel
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.TravelModel
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.util.NoSuchElementException
import java.util.Objects
import org.threeten.bp.LocalDate

class TravelScheduleRepository(

        private val advertRepository: AdvertProvider,
        private val repository: TrainCategoryRepository,
        private val settingsRepository: AppSettingsRepository,
        private val stationsRepository: StationDictionaryRepository,
        private val calreTecManager: CalreTec
) {

    fun getAdverts(): Observable<AdvertModel> {
        return advertRepository.featuredAdvert
    }

    fun getTravels(depStation: Long, destStation: Long, date: LocalDate,
                   isSkipCache: Boolean): Observable<TravelResult> {

        // The branch is chosen at subscription time, so each subscriber gets a newly built
        // pipeline. LocalDate.toString gives the ISO yyyy-MM-dd form, which feeds both the API
        // call and the cache hash.
        return Observable.defer {
            if (isSkipCache) {
                loadFromNetwork(depStation, destStation, date.toString())
                        .toObservable()
                        .compose(observableSchedulers())
            } else {
                // Emits the cached travels first, then the network result
                loadTravelsCachedFirst(depStation, destStation, date.toString())
                        .concatWith(loadFromNetwork(depStation, destStation, date.toString()))
                        .toObservable()
                        .compose(observableSchedulers())
            }
        }
    }

    fun saveDepartureStation(station: LocalStation?) {
        settingsRepository.saveLastDepStation(station)
    }

    fun saveArrivalStation(station: LocalStation?) {
        settingsRepository.saveLastDestStation(station)
    }

    fun saveTrainCategories(trainCategories: List<TrainCategoryViewModel>) {
        repository.saveTrainCategoryFilter(trainCategories)
    }

    fun notifyFavoritesChanged(event: WidgetEvent) {
        calreTecManager.sendEvent(event)
    }

    val departureStation: LocalStation?
        get() = settingsRepository.getLastDepStation()

    val arrivalStation: LocalStation?
        get() = settingsRepository.getLastDestStation()

    val trainCategories: List<TrainCategoryViewModel>
        get() = repository.getTrainCategoryFilter()

    // For express ids, takes the station id from the first default-direction travel
    private fun findStationForTravels(depStationId: Long, destStationId: Long, travels: List<TravelModel>): Pair<List<TravelModel>, Long?> {

        // Example: depStationId is an express id and travels are [A (defaultDirection false), B
        // (defaultDirection true)]. The result is ([B], B.departureStationId).
        if (isExpressId(depStationId) || isExpressId(destStationId)) {

            var defaultTravels = travels.filter { it.defaultDirection }

            // If no travel is marked defaultDirection, all travels are kept and the first of them
            // supplies the station.
            if (defaultTravels.isEmpty()) {
                defaultTravels = travels
            }


            val station = if (defaultTravels.isNotEmpty()) {

                val travel = defaultTravels.first()

                if (isExpressId(depStationId)) {
                    travel.departureStationId
                } else if (isExpressId(destStationId)) {
                    travel.arrivalStationId
                } else {
                    null
                }
            } else {
                null
            }

            return Pair(defaultTravels, station)
        }

        // For ordinary ids the list is returned unchanged and no station lookup happens.
        return Pair(travels, null)
    }

    /**
     * True only for -4 or 2000000. A null argument returns false.
     */
    fun isExpressId(expressId: Long?): Boolean {
        return expressId == -4L || expressId == 2000000L
    }


    /**
     * A cache miss is turned into an error so that onErrorReturn can replace it with
     * Result.loading(). The same happens to any failure of the lookup or of the station
     * resolution. The caller therefore always gets one item with fromCache true before the network
     * result arrives.
     */
    private fun loadTravelsCachedFirst(depStationId: Long, destStationId: Long, date: String): Single<TravelResult> {

        return Single.fromCallable {
            repository.getTravels(cacheKey(depStationId, destStationId, date))
        }
                .map { TravelMapper2().mapList(it) }
                .compose(createStationResolver(depStationId, destStationId))
                .flatMap<Result<Pair<List<TravelModel>, LocalStation?>>> {
                    if (it.first.isNullOrEmpty()) {
                        Single.error(NoSuchElementException("Travel list is empty"))
                    } else {
                        Single.just(Result.success(it))
                    }
                }
                .onErrorReturn { Result.loading() }
                .map { TravelResult(it, true) }
    }

    /**
     * A failure of the API call is not caught here. Through concatWith in getTravels, it ends the
     * stream after the cached item.
     */
    private fun loadFromNetwork(depStationId: Long, destStationId: Long, date: String): Single<TravelResult> {

        return repository
                .getTravelsFromApi(depStationId, destStationId, date, null)
                .map { response -> TravelMapper().mapList(response) }
                .doOnSuccess { travels ->

                    val routeId = Objects.hash(depStationId, destStationId, date)

                    // routeId is computed exactly as cacheKey computes it for the same arguments.
                    // This lets loadTravelsCachedFirst find these rows again with a later query
                    // for the same route and date.
                    for (travel in travels) {
                        travel.routeId = routeId
                    }

                    // Stored travels are cleared before the new list is saved.
                    repository.clearTravels()
                    repository.saveTravels(travels)
                }
                .map { TravelMapper2().mapList(it) }
                .compose(createStationResolver(depStationId, destStationId))
                .compose(singleToMaybe())
                .map {
                    TravelResult(it, false)
                }
    }

    /**
     * Builds a transformer that swaps a travel list for a pair of travels and an optional resolved
     * station. The station is read from stationsRepository when findStationForTravels yields an
     * id.
     */
    private fun createStationResolver(depStationId: Long,
                                      destStationId: Long): SingleTransformer<List<TravelModel>, Pair<List<TravelModel>, LocalStation?>> {
        return SingleTransformer {
            it.flatMap { travels ->
                val pair = findStationForTravels(depStationId, destStationId, travels)

                val stationId = pair.second
                val filteredTravels = pair.first

                // With no station id, the original unfiltered list is passed through with a null
                // station.
                if (stationId == null) {
                    Single.just(Pair<List<TravelModel>, LocalStation?>(travels, null))
                } else {
                    Single.fromCallable { stationsRepository.getStation(stationId) }
                            .map {
                                LocalStationMapper().map(it)
                            }
                            .map<Pair<List<TravelModel>, LocalStation?>> { Pair(filteredTravels, it) }
                }
            }
        }
    }

    /**
     * Key for the cached travels of one route and date. It is identical to the routeId assigned in
     * loadFromNetwork.
     */
    private fun cacheKey(depStationId: Long, destStationId: Long, date: String): Int {
        return Objects.hash(depStationId, destStationId, date)
    }

    /**
     * fromCache is true for the item from loadTravelsCachedFirst and false for the network result.
     */
    class TravelResult(val result: Result<Pair<List<TravelModel>, LocalStation?>>, val fromCache: Boolean)

}
