package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import kn.e_2
import kn.f_2

/**
 * All properties are mutable. When parsed, only id and read are required.
 */
@JsonClass(generateAdapter = true)
class Announcement(
    var id: Long,
    var date: e_2?,
    var message: String?,
    var link: String?,
    var createdAt: f_2?,
    var updatedAt: f_2?,
    var read: Boolean
)
