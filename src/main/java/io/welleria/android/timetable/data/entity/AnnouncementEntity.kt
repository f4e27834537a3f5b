package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as CalendarDate
import org.threeten.bp.LocalDateTime as CalendarDateTime

@JsonClass(generateAdapter = true)
class AnnouncementEntity {
    /**
     * -1 and false remain whenever no value is assigned to id or read.
     */
    var id: Long = -1L
    var message: String? = null
    var link: String? = null
    var date: CalendarDate? = null
    var read: Boolean = false
    var createdAt: CalendarDateTime? = null
    var updatedAt: CalendarDateTime? = null
}
