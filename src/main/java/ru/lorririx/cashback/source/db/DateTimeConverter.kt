/*
 * Converts LocalDateTime to epoch milliseconds as a Long and back through util helpers, passing
 * null through unchanged in both directions.
 */
package ru.lorririx.cashback.source.db

import org.threeten.bp.LocalDateTime
import util.fromTimestamp
import util.toEpochMillis

class DateTimeConverter {

    fun dateToTimestamp(dateTime: LocalDateTime?): Long? {
        return dateTime?.let { toEpochMillis(it) }
    }

    fun fromTimestamp(timestamp: Long?): LocalDateTime? {
        // The qualified name reaches the package function and not this member of the same name.
        return timestamp?.let { util.fromTimestamp(it) }
    }
}
