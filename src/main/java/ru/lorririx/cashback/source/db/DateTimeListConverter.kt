/*
 * Converts between a JSON array of Long timestamps and a list of LocalDateTime. Moshi handles the
 * array itself, and DateTimeConverter converts each single value. Reading parses longs and then
 * maps each one; writing maps each one and then serializes.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDateTime as LocalDateTime

// Используем Moshi для сериализации/десериализации списков/массивов
// Под каждый тип используем свой конвертер
class DateTimeListConverter {
    private val moshi = Moshi.Builder().build()
    private val dateConverter = DateTimeConverter()

    fun dateFromJson(json: String): List<LocalDateTime> {
        // Elements are boxed Longs, so the array is read as List<Long>. Entries that the converter
        // turns into null are dropped, and JSON null becomes an empty list.
        val customType = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> = moshi.adapter(customType)
        return (adapter.fromJson(json) ?: emptyList()).mapNotNull { timestamp -> dateConverter.fromTimestamp(timestamp) }
    }

    fun dateToJson(dateTime: List<LocalDateTime>?): String {
        // A null input stays null and goes to the adapter as is; entries that map to null are left
        // out of the output array.
        val typest =(dateTime?.mapNotNull { dateTime ->
            dateConverter.dateToTimestamp(dateTime)
        })

        val customType = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<Collection<Long>> = moshi.adapter(customType)
        return adapter.toJson(typest)
    }
}
