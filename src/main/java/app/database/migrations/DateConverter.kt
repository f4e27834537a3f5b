/*
 * Two core methods do the work; toDatabase, fromDatabase, toDbValue and fromDbValue call them, so
 * every pair stores the same value.
 */
package app.database.migrations

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Stores date-times as epoch milliseconds (UTC) in the main database.
 */
class DateConverter {

    /**
     * The LocalDateTime is read as UTC with no zone shift, so 1970-01-01T00:01 becomes 60000.
     */
    fun toTimestamp(dateTime: LocalDateTime?): Long? = dateTime?.toInstant(ZoneOffset.UTC)?.toEpochMilli()

    /**
     * Reverses the conversion in UTC; a round trip drops anything finer than a millisecond.
     */
    fun fromTimestamp(value: Long?): LocalDateTime? =
        value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC) }

    fun toDatabase(dateTime: LocalDateTime?): Long? = toTimestamp(dateTime)

    fun fromDatabase(value: Long?): LocalDateTime? = fromTimestamp(value)

    fun toDbValue(dateTime: LocalDateTime?): Long? = toTimestamp(dateTime)

    fun fromDbValue(value: Long?): LocalDateTime? = fromTimestamp(value)
}
