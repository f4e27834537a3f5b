package app.dao

import io.welleria.android.timetable.data.entity.TravelEntity
import v0.j_2

interface TravelDao {

    /**
     * Takes a j_2 query rather than a string; results are never null.
     */
    fun search(query: j_2): List<TravelEntity>

    fun insertAll(entities: List<TravelEntity>)

    fun deleteAll()
}
