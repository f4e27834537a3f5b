/*
 * Abstract Room database type that exposes one accessor for each DAO and holds no state or logic
 * of its own. Callers reach every table group through these methods instead of building DAOs
 * themselves. The concrete implementation supplies the returned instances.
 */
package io.welleria.android.timetable.data.source.db

import androidx.room.RoomDatabase
import app.dao.AnnouncementDao
import app.dao.ComfortOptionDao
import app.dao.DirectionDao
import app.dao.FavoriteStationDao
import app.dao.FavoritesDao
import app.dao.LocalStationDao
import app.dao.NewsDao
import app.dao.OrderTicketDao
import app.dao.PassengerDao
import app.dao.ScheduleDao
import app.dao.ScheduleStationDao
import app.dao.ScheduleStationJoinDao
import app.dao.StationDao
import app.dao.StationDirectionJoinDao
import app.dao.TrainCategoryComfortOptionJoinDao
import app.dao.TrainCategoryDao
import app.dao.TravelDao

/**
 * Adding a DAO here means adding another abstract accessor. Each accessor has no body, so a
 * working DAO exists only through the implementing subclass.
 */
abstract class DatabaseRepository : RoomDatabase() {

    abstract fun announcementDao(): AnnouncementDao

    abstract fun comfortOptionDao(): ComfortOptionDao

    abstract fun directionDao(): DirectionDao

    abstract fun favoriteStationDao(): FavoriteStationDao

    abstract fun favoritesDao(): FavoritesDao

    abstract fun localStationDao(): LocalStationDao

    abstract fun newsDao(): NewsDao

    abstract fun orderTicketDao(): OrderTicketDao

    abstract fun passengerDao(): PassengerDao

    abstract fun scheduleDao(): ScheduleDao

    abstract fun scheduleStationDao(): ScheduleStationDao

    abstract fun scheduleStationJoinDao(): ScheduleStationJoinDao

    abstract fun stationDao(): StationDao

    abstract fun stationDirectionJoinDao(): StationDirectionJoinDao

    abstract fun trainCategoryComfortOptionJoinDao(): TrainCategoryComfortOptionJoinDao

    abstract fun trainCategoryDao(): TrainCategoryDao

    abstract fun travelDao(): TravelDao
}
