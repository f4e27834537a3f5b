package app.dao

import io.welleria.android.timetable.data.entity.TravelEntity
import androidx.sqlite.db.SupportSQLiteQuery

interface TravelDao {

    /**
     * Takes a SupportSQLiteQuery query rather than a string; results are never null.
     */
    fun search(query: SupportSQLiteQuery): List<TravelEntity>

    fun insertAll(entities: List<TravelEntity>)

    fun deleteAll()
}
