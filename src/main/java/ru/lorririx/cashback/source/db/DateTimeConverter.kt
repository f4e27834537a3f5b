package ru.lorririx.cashback.source.db

import org.threeten.bp.LocalDateTime
import util.DateFormatUtils

class DateTimeConverter {

    /**
     * Null passes through as null without calling DateFormatUtils, in both directions.
     */
    fun dateToTimestamp(dateTime: LocalDateTime?): Long? {
        return dateTime?.let { DateFormatUtils.toEpochMillis(it) }
    }

    fun fromTimestamp(timestamp: Long?): LocalDateTime? {
        return timestamp?.let { DateFormatUtils.fromTimestamp(it) }
    }
}
