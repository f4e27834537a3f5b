/*
 * Reads and writes train categories together with their comfort options through the DAOs of
 * DatabaseRepository. Reading builds a category by attaching the options found for its id. Saving
 * writes the category, its options and the join rows inside one transaction.
 */
package app.repository

import app.error.TimetableApi
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.ComfortOptionEntity
import io.welleria.android.timetable.data.entity.TrainCategoryEntity
import io.welleria.android.timetable.data.entity.join.TrainCategoryComfortOptionJoinEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class TrainCategoryRepository2(private val api: TimetableApi, private val database: DatabaseRepository, private val prefs: PreferencesStore) {

    /**
     * The comfort-option query runs even when no category exists for the id; its result is then
     * dropped and null is returned.
     */
    fun getTrainCategory(trainCategoryId: Long): TrainCategoryEntity? {
        val trainCategory = this.database.trainCategoryDao().getById(trainCategoryId)
        val comfortOptionsEntity = getComfortOptions(trainCategoryId)
        trainCategory?.comfortOptions = comfortOptionsEntity
        return trainCategory
    }

    fun saveTrainCategory(trainCategory: TrainCategoryEntity) {
        // runInTransaction groups the category, option and join-row inserts into one transaction.
        this.database.runInTransaction { saveInTransaction(trainCategory) }
    }

    fun getComfortOptions(trainCategoryId: Long): List<ComfortOptionEntity> {
        return this.database.comfortOptionDao().getByTrainCategoryId(trainCategoryId)
    }

    // Stores the category, its comfort options and the links between them.
    private fun saveInTransaction(trainCategory: TrainCategoryEntity) {
        val joinDao = this.database.trainCategoryComfortOptionJoinDao()
        this.database.trainCategoryDao().insert(trainCategory)
        this.database.comfortOptionDao().insertAll(trainCategory.comfortOptions)
        // Join rows come last because each refers to both the category id and an option id; an
        // empty comfortOptions list inserts no join rows.
        trainCategory.comfortOptions.forEach { v -> joinDao.insert(TrainCategoryComfortOptionJoinEntity(trainCategory.id, v.id)) }
    }

    companion object
}
