/*
 * Keeps the local station dictionary in step with the server version and answers station searches
 * from it. When a reload is needed, loadNewStations fills blank direction names, replaces the
 * stored stations, records the new version and clears the first-start setting. Searches first load
 * the dictionary if its stored version is 0. They then query the repository, map entities to
 * LocalStation and order the results with three comparators.
 */
package app.checkout

import android.content.Context
import app.error.Result
import app.mapper.LocalStationMapper
import app.repository.AppSettingsRepository
import app.repository.StationDictionaryRepository
import app.share.singleSchedulers
import app.share.completableSchedulers
import app.share.singleToListOrError
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.LocalStationEntity
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import io.reactivex.Completable as Completable
import io.reactivex.Single as Single

class StationsInteractor(
  private val context: Context,
  private val stationsRepository: StationDictionaryRepository,
  private val settingsRepository: AppSettingsRepository
) {

  fun getLocalVersion(): Int {
    return stationsRepository.getDictionaryVersion()
  }

  /**
   * Both doOnSuccess steps run in order on the same list, so blank directions are filled before
   * saving. A failed load runs neither step, so the stored stations and version stay as they were.
   */
  private fun loadNewStations(newVersion: Int): Single<List<LocalStationEntity>> {
    return stationsRepository
        .loadStations(newVersion)
        .doOnSuccess { list ->
          for (i in list) {
            if (i.directionName.isBlank()) {
              i.directionName = context.getString(R.string.locality)
            }
          }
        }
        .doOnSuccess {
          stationsRepository.clearStations()
          stationsRepository.saveStations(it)
          stationsRepository.setDictionaryVersion(newVersion)
          settingsRepository.setFirstStartVersion(firstStart = false)
        }
  }

  // stations of the given station type go first, then those with the given direction,
  // then those whose name matches the query
  private fun filterAndSort(
      filteredStations: List<LocalStation>,
      query: String,
      direction: String?,
      type: StationType
  ): List<LocalStation> {
    // sortedWith is stable, so the last sort sets the primary order and earlier sorts only break
    // ties. For example, two stations equal in type and direction keep their query-match order.
    return filteredStations
        .sortedWith(QueryMatchComparator(query))
        .sortedWith(DirectionComparator(direction = direction))
        .sortedWith(StationTypeComparator(stationType = type))
  }

  fun loadActualStationsDictionary(): Completable {
    return stationsRepository
        .loadStationsVersion()
        .flatMap { loadNewStations(it.version) }
        .ignoreElement()
  }

  fun syncStationsDictionary(): Completable {
    return stationsRepository
        .loadStationsVersion()
        .flatMap {
          val localVersion = getLocalVersion()
          val isFirstStartVersion741 = settingsRepository.isFirstStartVersion741()
          // A reload also happens at equal versions when isFirstStartVersion741 is set. For
          // example, server 5 and local 4 reloads, while server 5, local 5 and the flag unset
          // returns Single.just(Unit) and writes nothing.
          if (it.version > localVersion || isFirstStartVersion741)
            loadNewStations(it.version)
          else
            Single.just(Unit)
        }
        .ignoreElement()
        .compose(completableSchedulers())
  }

  fun getStation(stationId: Long): Single<LocalStation> {
    return Single.fromCallable { stationsRepository.getStation(stationId) }
        .map { LocalStationMapper().map(it) }
        .compose(singleSchedulers())
  }

  private fun queryStations(query: String, excluded: LocalStation?)
      : Single<List<LocalStationEntity>> {
    // A stored version of 0 is treated as no dictionary yet, so the server version is fetched and
    // the stations are loaded before the query runs.
    return if (stationsRepository.getDictionaryVersion() == 0)
      stationsRepository
          .loadStationsVersion()
          .flatMap { loadNewStations(it.version) }
          .flatMap { queryStationsFor(query, excluded) }
    else
      queryStationsFor(query, excluded)
  }

  private fun queryStationsFor(query: String, excluded: LocalStation?)
      : Single<List<LocalStationEntity>> {
    return Single.fromCallable { fetchStationsByQuery(query, excluded) }
  }

  private fun fetchStationsByQuery(query: String, excluded: LocalStation?)
      : List<LocalStationEntity> {
    // -1 is passed as the excluded id when no station is excluded.
    return stationsRepository.searchStations(query, excluded?.expressId ?: -1)
  }

  fun getStationsByQuery(
      query: String,
      excluded: LocalStation?,
      stationType: StationType
  ): Single<Result<List<LocalStation>>> {
    // defer reads the stored version again on each subscription instead of once when this method
    // is called.
    return Single.defer { queryStations(query, excluded) }
        .map { LocalStationMapper().mapList(it) }
        .map { filterAndSort(it, query, excluded?.directionName, stationType) }
        .compose(singleToListOrError("Dictionary of station are empty"))
        .compose(singleSchedulers())
  }

  class QueryMatchComparator(private val query: String) : Comparator<LocalStation> {
    override fun compare(o1: LocalStation, o2: LocalStation): Int {
      // Values are read from o2 first and then o1, so a matching station compares as smaller and
      // sorts first. For example, with query "ab", o1 "Abc" and o2 "Xyz", compareValues(false,
      // true) is -1, so o1 goes first.
      val o1Val = o2.name startsWithQuery query || o2.name matchesDigitQuery query
      val o2Val = o1.name startsWithQuery query || o1.name matchesDigitQuery query
      return compareValues(o1Val, o2Val)
    }

    infix fun String.startsWithQuery(query: String): Boolean = startsWith(query, ignoreCase = true)

    // a query of digits only matches names whose digits spell out the query
    infix fun String.matchesDigitQuery(query: String): Boolean {
      // A query with any non-digit character never matches here. For "12", the name "Platform 1 km
      // 2" filters to "12" and matches, and an empty query matches every name without digits.
      val rr = query.all { it.isDigit() }
      if (rr.not()) {
        return false
      }
      return this.filter { it.isDigit() } == query
    }
  }

  private class StationTypeComparator(private val stationType: StationType) : Comparator<LocalStation> {
    override fun compare(o1: LocalStation, o2: LocalStation): Int {
      // The same swapped order puts stations for which isWicketRequired is true first.
      val o1Val = o2.isWicketRequired(stationType)
      val o2Val = o1.isWicketRequired(stationType)
      return compareValues(o1Val, o2Val)
    }
  }


  private class DirectionComparator(private val direction: String?) : Comparator<LocalStation> {
    override fun compare(o1: LocalStation, o2: LocalStation): Int {
      // With a null direction, only stations whose directionName is also null are ranked first.
      val aBucks = o2.directionName == direction
      val bBucks = o1.directionName == direction
      return compareValues(aBucks, bBucks)
    }
  }
}
