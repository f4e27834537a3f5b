package ru.lorririx.cashback.source.db

import kn.f_2
import util.DateFormatUtils

class DateTimeConverter {

    /**
     * Null passes through as null without calling DateFormatUtils, in both directions.
     */
    fun dateToTimestamp(dateTime: f_2?): Long? {
        return dateTime?.let { DateFormatUtils.toEpochMillis(it) }
    }

    fun fromTimestamp(timestamp: Long?): f_2? {
        return timestamp?.let { DateFormatUtils.fromTimestamp(it) }
    }
}
