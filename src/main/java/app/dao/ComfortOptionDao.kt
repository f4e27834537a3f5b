/*
 * Declares bulk insertion of comfort option entities and their lookup by train category id.
 */
package app.dao

import io.welleria.android.timetable.data.entity.ComfortOptionEntity

interface ComfortOptionDao {
    fun insertAll(entities: List<ComfortOptionEntity>)

    fun getByTrainCategoryId(trainCategoryId: Long): List<ComfortOptionEntity>
}
