/*
 * Mutable announcement record: omitted JSON keys leave id at -1 and read at false, and its
 * threeten date fields need adapters registered with Moshi.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class AnnouncementEntity {
    var id: Long = -1L
    var message: String? = null
    var link: String? = null
    var date: LocalDate? = null
    var read: Boolean = false
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
}
