package app.share

import android.content.Context
import io.welleria.android.timetable.R
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date-time that lies the given minutes after 1970-01-01T00:00. */
fun fromMinutes(minutes: Long): LocalDateTime = LocalDateTime.ofEpochSecond(minutes * 60, 0, org.threeten.bp.ZoneOffset.UTC)

fun formatDuration(context: Context, from: LocalDateTime, to: LocalDateTime): String {
    val duration = Duration.between(from, to)
    val totalHours = duration.toHours().toInt()
    val hours = totalHours
    val minutes = (duration.toMinutes() % 60).toInt()
    return context.getString(R.string.duration_between_times, hours, minutes)
}

fun formatLeftTime(rm: ResourceProvider, minutesL: Long): String {
    return when {
        minutesL in 1..59 -> String.format(
            Locale.getDefault(),
            "%d %s",
            minutesL,
            rm.getString(R.string.leftTimeStringMin)
        )
        minutesL % 60 == 0L -> String.format(
            Locale.getDefault(),
            "%d %s",
            minutesL / 60,
            rm.getString(R.string.leftTimeStringH)
        )
        else -> String.format(
            Locale.getDefault(),
            "%d %s %d %s",
            minutesL / 60,
            rm.getString(R.string.leftTimeStringH),
            minutesL % 60,
            rm.getString(R.string.leftTimeStringMin)
        )
    }
}

// format date with "dd MMMM yyyy"
fun formatSpaceDate(date: LocalDate): String {
    return date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
}

// format date with day of week "dd MMMM, EEE"
fun formatDateAndDay(date: LocalDate): String {
    return date.format(DateTimeFormatter.ofPattern("dd MMMM, EEE"))
}

// format time from LocalDateTime
fun formatTime(dateTime: LocalDateTime): String {
    return dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
}

// convert LocalDateTime to formatted string
fun formatDateTime(date: LocalDateTime?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String? {
    return date?.format(DateTimeFormatter.ofPattern(pattern))
}

// convert LocalDate to formatted string
fun formatDate(date: LocalDate?, pattern: String = "yyyy-MM-dd"): String? {
    return date?.format(DateTimeFormatter.ofPattern(pattern))
}

// convert LocalDateTime to epoch millis in Moscow timezone
fun toEpochMillisMoscow(dateTime: LocalDateTime): Long? {
    return dateTime.atZone(ZoneId.of("GMT+3")).toInstant().toEpochMilli()
}

// parse string to LocalDate
fun parseDate(date: String, pattern: String? = null): LocalDate {
    return if (pattern == null) LocalDate.parse(date) else LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern))
}

// convert timestamp to LocalDateTime
fun fromTimestamp(timestamp: Long, timeZone: String = "GMT"): LocalDateTime {
    return Instant.ofEpochMilli(timestamp).atZone(ZoneId.of(timeZone)).toLocalDateTime()
}

// convert timestamp to LocalDateTime in the system default timezone
fun fromTimestampMoscowLocal(timestamp: Long): LocalDateTime {
    return Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime()
}

// convert timestamp to LocalDateTime in Moscow timezone
fun fromTimestampMoscow(timestamp: Long): LocalDateTime {
    return Instant.ofEpochMilli(timestamp).atZone(ZoneId.of("GMT+3")).toLocalDateTime()
}

// get Moscow timezone
fun getMoscowTimeZone(): TimeZone {
    return TimeZone.getTimeZone("GMT+3")
}

// get current date in Moscow timezone
fun nowMoscowDate(): LocalDate {
    return LocalDate.now(ZoneId.of("GMT+3"))
}

// convert java.util.Date to LocalDate in Moscow timezone
fun Date.toMoscowLocalDate(): LocalDate {
    return Instant.ofEpochMilli(this.time).atZone(ZoneId.of("GMT+3")).toLocalDate()
}

// parse string to LocalDateTime, falling back to "dd.MM.yyyy HH:mm:ss" when no pattern is given
fun parseDateTime(date: String, pattern: String? = null): LocalDateTime {
    return if (pattern == null) {
        try {
            ZonedDateTime.of(LocalDateTime.parse(date), ZoneId.of("GMT+3")).toLocalDateTime()
        } catch (_: DateTimeParseException) {
            parseDateTime(date, "dd.MM.yyyy HH:mm:ss")
        }
    } else {
        ZonedDateTime.of(LocalDateTime.parse(date, DateTimeFormatter.ofPattern(pattern)), ZoneId.of("GMT+3")).toLocalDateTime()
    }
}

/**
 * A departure time of day ("HH:mm") on today's date, as the favourites' time lists give it.
 */
fun parseTime(time: String): LocalDateTime = LocalDate.now().atTime(org.threeten.bp.LocalTime.parse(time))
