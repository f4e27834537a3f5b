package io.welleria.android.timetable.data.source.remote.adapters

import app.share.DateTimeUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kn.e_2

class DateAdapter {

    /**
     * Both directions go through DateTimeUtils, keeping the read and write formats paired.
     */
    @FromJson
    fun fromJson(date: String): e_2? {
        return DateTimeUtils.parseDate(date)
    }

    @ToJson
    fun toJson(dateTime: e_2?): String? {
        return DateTimeUtils.formatDate(dateTime)
    }
}
