/*
 * Moshi adapter that maps JSON date strings to LocalDate and back, delegating the text format to
 * the shared parseDate and formatDate helpers.
 */
package io.welleria.android.timetable.data.source.remote.adapters

import app.share.formatDate
import app.share.parseDate
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate

class DateAdapter {

    @FromJson
    fun fromJson(date: String): LocalDate? {
        return parseDate(date)
    }

    @ToJson
    fun toJson(dateTime: LocalDate?): String? {
        return formatDate(dateTime)
    }
}
