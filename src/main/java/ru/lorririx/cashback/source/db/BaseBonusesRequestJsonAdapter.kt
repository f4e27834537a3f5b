/*
 * Reads and writes BaseBonusesRequest as a JSON object with the single key phone, following the
 * shape of a Moshi generated adapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseBonusesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BaseBonusesRequest>() {
    /**
     * Pre-encodes the known key, so selectName returns 0 for phone and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "string")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "int")

    override fun toString(): String = "GeneratedJsonAdapter(BaseBonusesRequest)"

    override fun fromJson(reader: JsonReader): BaseBonusesRequest {
        // phone stays null when the key is missing or its value is JSON null.
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed, both its name and its value, so extra fields do
                    // not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseBonusesRequest(phone = phone)
    }

    override fun toJson(writer: JsonWriter, value_: BaseBonusesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        // A null phone goes through nullValue(); when the writer's serializeNulls is off, Moshi
        // drops the key and the output is {}.
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
