/*
 * Pairs a train category id with a comfort option id, forming one link between the two records.
 */
package io.welleria.android.timetable.data.entity.join

class TrainCategoryComfortOptionJoinEntity(
    val trainCategoryId: Long,
    val comfortOptionId: Long
)
