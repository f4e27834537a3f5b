package app.database.migrations

import org.threeten.bp.LocalDate

/**
 * Stores a list of dates as comma-separated ISO dates; null entries are dropped.
 */
class DateListConverter {

    fun toStorage(dates: List<LocalDate?>?): String? = dates?.filterNotNull()?.joinToString(",")

    fun fromStorage(value: String?): List<LocalDate?> =
        value?.split(",")?.filter { it.isNotBlank() }?.map { LocalDate.parse(it.trim()) } ?: emptyList()

    fun fromDates(dates: List<LocalDate?>?): String? = toStorage(dates)

    fun toDates(value: String?): List<LocalDate?> = fromStorage(value)
}
