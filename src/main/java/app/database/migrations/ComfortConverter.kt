/*
 * Converts string lists to and from JSON with one Moshi adapter; fromComfort and toComfort call
 * the other pair.
 */
package app.database.migrations

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a list of strings (comfort options, hashtags) as a JSON array.
 */
class ComfortConverter {

    private val adapter = Moshi.Builder().build()
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    fun toDbValue(values: List<String>?): String? = values?.let { adapter.toJson(it) }

    /**
     * A null column or a JSON null gives an empty list; malformed JSON throws.
     */
    fun fromDbValue(value: String?): List<String> = value?.let { adapter.fromJson(it) } ?: emptyList()

    fun fromComfort(values: List<String>?): String? = toDbValue(values)

    fun toComfort(value: String?): List<String> = fromDbValue(value)
}
