/*
 * Stores a list of LocalDate as one JSON array string of formatted dates, and reads it back, using
 * DateConverter for each element.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDate

class DateListConverter {

    private val moshi = Moshi.Builder().build()
    private val dateConverter = DateConverter()

    fun fromDate(date: List<LocalDate>?): String {
        // Dates that format to null are dropped; a null list stays null and is passed to toJson as
        // null.
        val convert: List<String>? = date?.mapNotNull { dateConverter.fromDate(it) }
        return moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java)
        ).toJson(convert)
    }

    fun toDate(json: String): List<LocalDate> {
        return moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java)
        ).fromJson(json).orEmpty().mapNotNull { dateConverter.toDate(it) }
    }
}
