/*
 * Mutable train category record whose every property has a default, so it can be built empty and
 * then filled in; isSelected starts true.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime as LocalDateTime

@JsonClass(generateAdapter = true)
class TrainCategoryEntity {
    var id: Long = 0
    var localUpdatedAt: LocalDateTime? = null
    var uiName: String = ""
    var latinName: String = ""
    var comfortOptions: List<ComfortOptionEntity> = emptyList()
    var isSelected: Boolean = true
}
