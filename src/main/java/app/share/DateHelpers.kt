package app.share

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun createDate(year: Int, month: Int, dayOfMonth: Int): LocalDate {
    return LocalDate.of(year, month, dayOfMonth)
}

// get Moscow date in 2 days
fun moscowDateInTwoDays(): LocalDate {
    return nowMoscowDate().plusDays(2)
}

// get today's date in Moscow timezone
fun todayMoscowDate(): LocalDate {
    return nowMoscowDate()
}

// get Moscow date tomorrow
fun tomorrowMoscowDate(): LocalDate {
    return nowMoscowDate().plusDays(1)
}

// get tomorrow's date in Moscow as LocalDateTime (start of day)
fun tomorrowMoscowStart(): LocalDateTime {
    return nowMoscowDate()
        .plusDays(1)
        .atStartOfDay()
}

// format date time with the given pattern
fun LocalDateTime.formatWithPattern(pattern: String): String = this.format(DateTimeFormatter.ofPattern(pattern))

@JvmName("formatDateTimeWithPattern")
fun formatWithPattern(dateTime: LocalDateTime, pattern: String): String = dateTime.formatWithPattern(pattern)

fun LocalDateTime.isToday(): Boolean = this.toLocalDate().isEqual(LocalDate.now())

fun LocalDateTime.isTomorrow(): Boolean = this.toLocalDate().isEqual(LocalDate.now().minusDays(1))
