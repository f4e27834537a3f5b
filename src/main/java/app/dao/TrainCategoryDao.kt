/*
 * Declares inserting a train category entity and fetching it by id as a nullable result.
 */
package app.dao

import io.welleria.android.timetable.data.entity.TrainCategoryEntity

interface TrainCategoryDao {
    fun insert(entity: TrainCategoryEntity)

    fun getById(trainCategoryId: Long): TrainCategoryEntity?
}
