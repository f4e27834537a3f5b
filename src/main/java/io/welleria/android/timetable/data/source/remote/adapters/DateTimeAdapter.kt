/*
 * Moshi adapter that maps JSON date-time strings to LocalDateTime and back, delegating the text
 * format to the shared parseDateTime and formatDateTime helpers.
 */
package io.welleria.android.timetable.data.source.remote.adapters

import app.share.formatDateTime
import app.share.parseDateTime
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime

class DateTimeAdapter {

    @FromJson
    fun fromJson(date: String): LocalDateTime? {
        return parseDateTime(date)
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime?): String? {
        return formatDateTime(dateTime)
    }
}
