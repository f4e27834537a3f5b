/*
 * Reads and writes FCMModel as a JSON object with two required string keys, "type" and "info".
 * Unknown keys are skipped, and values are collected into locals until the object closes. Both
 * values must be present and non-null, so a missing or explicit null value throws a named Moshi
 * error before any model exists. Writing emits both keys in a fixed order.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FCMModelJsonAdapter(moshi: Moshi) : JsonAdapter<FCMModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "info")
    /**
     * A single String adapter serves both keys because both properties share the type String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): FCMModel {
        var type: String? = null
        var info: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here as an unexpected null, which differs from the
                // missing-property error thrown for an absent key.
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> info = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
            }
        }
        reader.endObject()
        // For example, {"type":"x"} alone passes the type check and then throws the
        // missing-property error for info.
        return FCMModel(type ?: throw Util.missingProperty("type", "type", reader), info ?: throw Util.missingProperty("info", "info", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FCMModel?) {
        // This adapter rejects null, and callers that need to write nullable values wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("info")
        this.stringAdapter.toJson(writer, value_.info)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("FCMModel").append(')')
        return sb.toString()
    }
}
