package io.welleria.android.timetable.data.source.remote.adapters

import app.share.DateTimeUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kn.f_2

class DateTimeAdapter {

    /**
     * Both directions go through DateTimeUtils, so the parse and format rules stay paired.
     */
    @FromJson
    fun fromJson(date: String): f_2? {
        return DateTimeUtils.parseDateTime(date)
    }

    @ToJson
    fun toJson(dateTime: f_2?): String? {
        return DateTimeUtils.formatDateTime(dateTime)
    }
}
