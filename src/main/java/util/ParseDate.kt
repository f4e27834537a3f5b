package util

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/** Parses this string with [pattern]; null when it doesn't match (callers fall back or skip). */
fun String.parseDate(pattern: String): LocalDate? = try {
    LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern))
} catch (e: DateTimeParseException) {
    null
}
