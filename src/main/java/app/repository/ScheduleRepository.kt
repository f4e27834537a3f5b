/*
 * Stores a schedule, its stations, the stations' directions and its train category in separate
 * database tables, and rebuilds the nested object from them on load. saveSchedule flattens the
 * object graph by copying nested ids into id fields and writing join rows. loadSchedule reverses
 * that by looking rows up by those ids, and removeCurrentSchedule clears the tables. Network
 * fetches of a schedule pass straight to the api.
 */
package app.repository

import app.error.TimetableApi
import io.welleria.android.timetable.data.entity.ScheduleEntity
import io.welleria.android.timetable.data.entity.StationEntity
import io.welleria.android.timetable.data.entity.join.ScheduleStationJoinEntity
import io.welleria.android.timetable.data.entity.join.StationDirectionJoinEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class ScheduleRepository(
    private val api: TimetableApi,
    private val database: DatabaseRepository,
    private val trainCategoryRepository: TrainCategoryRepository2
) {

    /**
     * Returns null when no schedule matches routeId. Each nested field is filled by its own query.
     * A schedule station with a null stationId keeps a null station, and start, finish and
     * category are looked up only when their ids are set.
     */
    fun loadSchedule(routeId: Int): ScheduleEntity? {
        val schedule = database.scheduleDao().getByRouteId(routeId)
        if (schedule != null) {
            schedule.stations = database.scheduleStationDao().getByScheduleId(schedule.id)
            schedule.stations.forEach {
                it.stationId?.let { stationId ->
                    it.station = database.stationDao().getById(stationId)
                    it.station?.directions = database.directionDao().getByStationId(stationId)
                }
            }
            if (schedule.trainCategoryId != null) {
                schedule.trainCategory =
                    trainCategoryRepository.getTrainCategory(schedule.trainCategoryId!!.toLong())
            }
            if (schedule.startStationId != null) {
                schedule.startStation = database.stationDao().getById(schedule.startStationId!!)
                schedule.startStation?.directions = database.directionDao().getByStationId(schedule.startStationId!!)
            }
            if (schedule.finishStationId != null) {
                schedule.finishStation = database.stationDao().getById(schedule.finishStationId!!)
                schedule.finishStation?.directions = database.directionDao().getByStationId(schedule.finishStationId!!)
            }
        }
        return schedule
    }

    /**
     * Uses two transactions: the first stores the schedule's stations, the second the schedule
     * itself with its start, finish and category. Ids are copied from the nested objects into the
     * id fields before insertion, because loadSchedule later queries by those id fields.
     */
    fun saveSchedule(schedule: ScheduleEntity) {
        database.runInTransaction {
            schedule.stations.forEach {
                // Links the row to its nested station before the row is inserted. A row without a
                // station gets a null id.
                it.stationId = it.station?.id
                it.station?.let { st ->
                    saveStation(st)
                }
            }
            database.scheduleStationDao().insertAll(schedule.stations)
        }
        database.runInTransaction {
            schedule.startStationId = schedule.startStation?.id
            schedule.finishStationId = schedule.finishStation?.id
            schedule.trainCategoryId = schedule.trainCategory?.id

            schedule.startStation?.let {
                saveStation(it)
            }
            schedule.finishStation?.let {
                saveStation(it)
            }
            schedule.trainCategory?.let {
                trainCategoryRepository.saveTrainCategory(it)
            }

            // Inserted after its related rows, and before the join rows below, which read
            // schedule.id.
            database.scheduleDao().insert(schedule)

            // Adds one join row for each row currently in the schedule-station table, each tied to
            // this schedule's id.
            database.scheduleStationDao().getAll().forEach {
                database.scheduleStationJoinDao().insert(
                    ScheduleStationJoinEntity(
                        scheduleId = schedule.id,
                        scheduleStationId = it.id
                    )
                )
            }
        }

    }

    /**
     * Does nothing when no schedule is stored. Otherwise, in one transaction, removes the latest
     * schedule's stations, every schedule and every station.
     */
    fun removeCurrentSchedule() {
        database.scheduleDao().getLatest()?.let {
            database.runInTransaction {
                database.scheduleStationDao().deleteByScheduleId(scheduleId = it.id)
                database.scheduleDao().deleteAll()
                it.startStationId?.let {
                    database.directionDao().delete(it)
                }
                it.finishStationId?.let {
                    database.directionDao().delete(it)
                }
                database.stationDao().deleteAll()
            }
        }
    }

    /**
     * Both methods pass straight to api.getSchedule. downloadSchedule also accepts a null date.
     */
    fun getSchedule(
        scheduleId: Long,
        date: org.threeten.bp.LocalDate
    ) = api.getSchedule(scheduleId, date)

    fun downloadSchedule(scheduleId: Long, date: org.threeten.bp.LocalDate?) = api.getSchedule(scheduleId, date)

    /**
     * Inserts the directions before the station and the join rows after both. Each join row pairs
     * station.id with one direction id.
     */
    private fun saveStation(station: StationEntity) {
        database.directionDao().insertAll(station.directions)
        database.stationDao().insert(station)
        station.directions.forEach {
            database.stationDirectionJoinDao().insert(
                StationDirectionJoinEntity(
                    stationId = station.id,
                    directionId = it.id
                )
            )
        }
    }
}
