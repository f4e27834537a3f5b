/*
 * Converts BaseCashBackResponse to and from a JSON object with the keys code and message. Each
 * value goes through Moshi's nullable Int or String adapter, and both adapters are looked up once
 * when this adapter is built.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseCashBackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseCashBackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "string")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "int")

    override fun toString(): String = "GeneratedJsonAdapter(BaseCashBackResponse)"

    override fun fromJson(reader: JsonReader): BaseCashBackResponse {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options: 0 for code, 1 for message, or -1 for
            // any other key, whose name and value are then skipped. For {"code":0,"x":1} the
            // result is code 0 and message null, and a key that appears twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseCashBackResponse(code = code, message = message)
    }

    override fun toJson(writer: JsonWriter, value_: BaseCashBackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
