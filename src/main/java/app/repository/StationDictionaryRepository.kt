/*
 * Keeps the local station dictionary: a version number in preferences, the station rows in the
 * database, and api calls for the current version and for the stations of a given version. The
 * version and the rows are stored separately, so callers must keep them in step.
 */
package app.repository

import app.error.TimetableApi
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.LocalStationEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class StationDictionaryRepository(
    private val api: TimetableApi,
    private val appPrefs: PreferencesStore,
    private val database: DatabaseRepository
) {

    /**
     * 0 when no version has been stored.
     */
    fun getDictionaryVersion(): Int {
        return appPrefs.getInt(PREF_STATION_DICTIONARY_VERSION, 0)
    }

    fun setDictionaryVersion(version: Int) {
        appPrefs.putInt(PREF_STATION_DICTIONARY_VERSION, version)
    }

    fun loadStationsVersion() = api.getStationsVersion()

    fun loadStations(version: Int) = api.getStations(version)

    /**
     * Builds a SQL LIKE pattern by turning spaces into % and wrapping the query in %. For example,
     * 'new york' becomes '%new%york%', which matches the parts in order with anything between. The
     * row with id excludeStation is left out.
     */
    fun searchStations(query: String, excludeStation: Long): List<LocalStationEntity> {
        return database.localStationDao().searchExcluding("%" + query.replace(" ", "%") + "%", excludeStation)
    }

    fun saveStations(stations: List<LocalStationEntity>) {
        database.localStationDao().insertAll(stations)
    }

    fun clearStations() {
        database.localStationDao().deleteAll()
    }

    fun getStation(id: Long): LocalStationEntity? {
        return database.localStationDao().getById(id)
    }

    companion object {
        private const val PREF_STATION_DICTIONARY_VERSION = "station_dictionary_version"
    }
}
