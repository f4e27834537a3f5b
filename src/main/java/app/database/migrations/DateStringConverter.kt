package app.database.migrations

import org.threeten.bp.LocalDate

/**
 * Stores a date as ISO text (yyyy-MM-dd).
 */
class DateStringConverter {

    fun toDateString(date: LocalDate?): String? = date?.toString()

    fun fromDateString(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }
}
