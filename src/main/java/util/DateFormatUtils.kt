/*
 * Converts between threetenbp date types, strings and epoch milliseconds; the epoch conversions
 * and parsers read local values in the fixed GMT+3 offset. The format helpers return null for null
 * input, while the parse helpers throw DateTimeParseException on text that fits none of their
 * patterns.
 */
package util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/** LocalDateTime → "yyyy-MM-dd'T'HH:mm:ss". */
fun formatDateTime(date: LocalDateTime?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String? {
    return date?.format(DateTimeFormatter.ofPattern(pattern))
}

fun formatLocalDate(date: LocalDate?, pattern: String = "yyyy-MM-dd") = date?.format(DateTimeFormatter.ofPattern(pattern))

/** LocalDateTime → epoch millis (таймзона GMT+3). */
fun toEpochMillis(dateTime: LocalDateTime): Long? {
    // The fixed offset ignores the device zone and daylight saving: local midnight becomes 21:00
    // UTC of the previous day, 10,800,000 ms earlier than reading it as UTC.
    return dateTime.atZone(ZoneId.of("GMT+3")).toInstant().toEpochMilli()
}

/** «yyyy-MM-dd» по умолчанию. */
fun parseLocalDate(date: String, pattern: String? = null): LocalDate {
    return if (pattern == null) LocalDate.parse(date) else LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern))
}

/** Epoch millis → LocalDateTime (таймзона GMT+3). */
fun fromTimestamp(timestamp: Long): LocalDateTime {
    return Instant.ofEpochMilli(timestamp).atZone(ZoneId.of("GMT+3")).toLocalDateTime()
}

/**
 * String → LocalDateTime. Null → ISO (запасной — "dd.MM.yyyy HH:mm:ss").
 * Строка без таймзоны — считаем GMT+3.
 */
fun parseDateTime(date: String, pattern: String? = null): LocalDateTime {
    return if (pattern == null) {
        try {
            LocalDateTime.parse(date).atZone(ZoneId.of("GMT+3")).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            // Retries once with the dotted pattern; if that also fails, its exception reaches the
            // caller.
            parseDateTime(date, "dd.MM.yyyy HH:mm:ss")
        }
    } else {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val local = LocalDateTime.parse(date, formatter)
        return local.atZone(ZoneId.of("GMT+3")).toLocalDateTime()
    }
}
