/*
 * Declares insertion of a single train-category-to-comfort-option join entity, with no queries.
 */
package app.dao

import io.welleria.android.timetable.data.entity.join.TrainCategoryComfortOptionJoinEntity

interface TrainCategoryComfortOptionJoinDao {
    fun insert(entity: TrainCategoryComfortOptionJoinEntity)
}
