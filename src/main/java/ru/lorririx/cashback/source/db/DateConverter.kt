package ru.lorririx.cashback.source.db

import kn.e_2
import util.DateFormatUtils

class DateConverter {

    fun fromDate(dateTime: e_2?): String? {
        return DateFormatUtils.formatLocalDate(dateTime)
    }

    /**
     * Takes non-null text. The result can still be null, and null input is handled by
     * DateFormatUtils.
     */
    fun toDate(date: String): e_2? {
        return DateFormatUtils.parseLocalDate(date)
    }
}
