/*
 * Pairs a train category with a mutable selection flag. Moshi reads and writes it through
 * TrainCategoryViewModelJsonAdapter, and both fields take part in equality and hashing.
 */
package io.welleria.android.timetable.presentation.viewmodel

import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType

@JsonClass(generateAdapter = true)
class TrainCategoryViewModel(
    val trainCategory: TrainCategoryType,
    var isSelected: Boolean = false
) {
    /**
     * isSelected is a var that feeds equals and hashCode. Toggling it on an instance already
     * stored in a hash set, or used as a map key, makes that entry impossible to find.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainCategoryViewModel) return false

        if (trainCategory != other.trainCategory) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trainCategory.hashCode()
        // A selected item hashes to 31 * categoryHash + 1, and an unselected one to 31 *
        // categoryHash.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TrainCategoryViewModel(trainCategory=$trainCategory, isSelected=$isSelected)"
    }
}
