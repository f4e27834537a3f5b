/*
 * Serializable pair of an optional timestamp and a train category id, with a Moshi adapter
 * requested.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import java.io.Serializable

@JsonClass(generateAdapter = true)
class StationTime(var time: LocalDateTime?, var trainCategoryId: Long) : Serializable
