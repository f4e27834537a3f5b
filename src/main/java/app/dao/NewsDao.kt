/*
 * Declares bulk insertion, listing and clearing of news entities.
 */
package app.dao

import io.welleria.android.timetable.data.entity.NewsEntity

interface NewsDao {
    fun insertAll(entities: List<NewsEntity>)

    fun getAll(): List<NewsEntity>

    fun deleteAll()
}
