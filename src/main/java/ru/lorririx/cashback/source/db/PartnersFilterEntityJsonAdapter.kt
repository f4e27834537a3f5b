/*
 * Reads and writes PartnersFilterEntity as a JSON object with the keys id and title. The class has
 * no constructor parameters, so fromJson builds a default instance and then overwrites only the
 * properties whose keys were present. Unknown keys are skipped.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnersFilterEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartnersFilterEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Same String type as stringAdapter, but this one accepts null because title is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")


    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("PartnersFilterEntity").append(')').toString()

    override fun fromJson(reader: JsonReader): PartnersFilterEntity {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        // Tracks whether title appeared, because a null local alone cannot tell an explicit JSON
        // null from a missing key.
        var titleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PartnersFilterEntity().apply {
            // A missing id keeps the class's own default. An explicit null id has already failed
            // in the loop.
            this.id = id ?: this.id
            if (titleSet) {
                this.title = title
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnersFilterEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, with title as JSON null when it is unset.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
