/*
 * Maps LocalDate to a String through formatLocalDate and parses it back through parseLocalDate;
 * both results may be null.
 */
package ru.lorririx.cashback.source.db

import org.threeten.bp.LocalDate
import util.formatLocalDate
import util.parseLocalDate

class DateConverter {

    fun fromDate(dateTime: LocalDate?): String? {
        return formatLocalDate(dateTime)
    }

    fun toDate(date: String): LocalDate? {
        return parseLocalDate(date)
    }
}
