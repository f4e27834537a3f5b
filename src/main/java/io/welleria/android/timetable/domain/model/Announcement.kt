/*
 * Mutable announcement record serialised with Moshi; id and read are required, and the other five
 * fields are nullable with no defaults.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class Announcement(
    var id: Long,
    var date: LocalDate?,
    var message: String?,
    var link: String?,
    var createdAt: LocalDateTime?,
    var updatedAt: LocalDateTime?,
    var read: Boolean
)
