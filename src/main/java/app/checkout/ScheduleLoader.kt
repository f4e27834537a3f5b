/*
 * Loads a schedule for a given id and day as an Observable of results. Unless the cache is
 * skipped, the cached copy is emitted first, with live station data cleared, and the network copy
 * follows. The network copy is normalised to the day, saved under a key built from id and date,
 * and then gets station deviations applied. Both paths use the same hashKey, so a cache hit
 * depends on passing the same id and date that were used for the download.
 */
package app.checkout

import app.error.Result as ApiResult
import app.mapper.ScheduleMapper
import app.repository.ScheduleRepository
import app.share.fromMinutes
import app.share.observableSchedulers
import app.share.singleToMaybe as singleJustItemHandler
import io.welleria.android.timetable.data.entity.ScheduleEntity
import io.welleria.android.timetable.domain.model.Schedule
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import java.util.Objects

class ScheduleLoader(private val repository: ScheduleRepository) {

    fun getSchedule(scheduleId: Long, startOfDay: LocalDateTime?, isSkipCache: Boolean): Observable<ApiResult<Schedule>> {
        // Deferring picks the cache-or-network branch at each subscription rather than at call
        // time.
        return Observable.defer { fetchSchedule(isSkipCache, scheduleId, startOfDay) }
    }

    private fun fetchSchedule(
        forceRefresh: Boolean,
        scheduleId: Long,
        departureDate: LocalDateTime?
    ): ObservableSource<ApiResult<Schedule>> {
        if (forceRefresh) {
            return loadFromNetwork(scheduleId, departureDate).toObservable().compose(observableSchedulers())
        }
        // concatWith subscribes to the network load only after the cache load finishes, so the
        // cached result always comes first. A cache miss still emits an empty result rather than
        // failing.
        return loadFromCache(scheduleId, departureDate).concatWith(loadFromNetwork(scheduleId, departureDate))
            .toObservable().compose(observableSchedulers())
    }

    private fun hashKey(scheduleId: Long, date: LocalDateTime?): Int {
        // A null date is formatted as "null", so every null-date request for an id shares one key.
        return Objects.hash(scheduleId, date.toString())
    }

    /**
     * Rewrites all entity and station times as the minutes elapsed since the start of the given
     * day. For example, a start at 08:30 on that day becomes fromMinutes(510). A null date leaves
     * the entity unchanged.
     */
    private fun adjustToDay(entity: ScheduleEntity, date: LocalDateTime?) {
        if (date == null) {
            return
        }
        val baseDate = date.toLocalDate().atStartOfDay()
        val start = entity.startTime
        val end = entity.finishTime
        if (start != null) {
            entity.startTime = mergeTimes(baseDate, start)
        }
        if (end != null) {
            entity.finishTime = mergeTimes(baseDate, end)
        }
        for (station in entity.stations) {
            val departure = station.departureTime
            val arrival = station.arrivalTime
            if (departure != null) {
                station.departureTime = mergeTimes(baseDate, departure)
            }
            if (arrival != null) {
                station.arrivalTime = mergeTimes(baseDate, arrival)
            }
        }
    }

    private fun resetStations(schedule: Schedule?) {
        if (schedule == null) return
        val stations = schedule.scheduleStations
        if (stations != null) {
            for (station in stations) {
                val deviationValue = station.deviation
                // A missing deviation counts as not on schedule and is stored as 0. Only a
                // deviation of exactly 0 marks the station on schedule.
                if (deviationValue == null) {
                    station.onSchedule = false
                    station.deviation = 0
                } else {
                    station.onSchedule = (station.deviation != null) && (station.deviation == 0)
                }
                val arrival = station.arrivalTime
                // Adjusted times are the planned times shifted by the deviation. For example,
                // arrival 10:00 with deviation 5 gives 10:05, and a null time stays null.
                station.adjustedArrivalTime = arrival?.plusMinutes((station.deviation ?: 0).toLong())
                val departure = station.departureTime
                station.adjustedDepartureTime = departure?.plusMinutes((station.deviation ?: 0).toLong())
            }
        }
    }

    private fun mergeTimes(from: LocalDateTime, to: LocalDateTime): LocalDateTime {
        return fromMinutes(Duration.between(from, to).toMinutes())
    }

    private fun readCachedEntity(scheduleId: Long, date: LocalDateTime?): ScheduleEntity {
        // A missing entry throws here. Inside fromCallable this becomes an error, which
        // loadFromCache turns into an empty result.
        return repository.loadSchedule(hashKey(scheduleId, date))!!
    }

    private fun errorResult(throwable: kotlin.Throwable): ApiResult<Schedule> {
        // Every error is mapped to ApiResult.empty(), whatever the throwable is.
        return ApiResult.empty()
    }

    private fun loadFromCache(scheduleId: Long, date: LocalDateTime?): Single<ApiResult<Schedule>> {
        return Single.fromCallable { readCachedEntity(scheduleId, date) }.map { ScheduleMapper().map(it) }
            .doOnSuccess { schedule ->
                val stations = schedule.scheduleStations
                if (stations != null) {
                    // The cache holds no live data, so deviation and cancel flags are cleared and
                    // adjusted times fall back to the planned times.
                    for (station in stations) {
                        station.deviationIsPossible = false
                        station.deviation = 0
                        station.onSchedule = false
                        station.canceled = false
                        station.adjustedArrivalTime = station.arrivalTime
                        station.adjustedDepartureTime = station.departureTime
                    }
                }
            }.map { ApiResult.success(it) }.onErrorReturn { errorResult(it) }
    }

    private fun loadFromNetwork(scheduleId: Long, departureDate: LocalDateTime?): Single<ApiResult<Schedule>> {
        return repository.downloadSchedule(scheduleId, departureDate?.toLocalDate()).doOnSuccess { entity ->
            entity.routeId = hashKey(scheduleId, departureDate)
            adjustToDay(entity, departureDate)
            // The current stored schedule is cleared before the new entity is saved.
            repository.removeCurrentSchedule()
            repository.saveSchedule(entity)
        }.map { ScheduleMapper().map(it) }.doOnSuccess { resetStations(it) }.compose(singleJustItemHandler())
    }
}
