/*
 * Converts StationTimeEntity to and from a JSON object with two keys. Both properties are
 * constructor parameters without defaults. fromJson therefore gathers them into nullable locals,
 * skips unknown keys, and fails if either value is null or absent.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StationTimeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationTimeEntity>() {
    /**
     * Index 0 is time and index 1 is trainCategoryId, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time",
            "trainCategoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "trainCategoryId")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("StationTimeEntity").append(')') }

    override fun fromJson(reader: JsonReader): StationTimeEntity {
        reader.beginObject()
        var time: String? = null
        var trainCategoryId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> time = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("time", "time", reader)
                1 -> trainCategoryId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("trainCategoryId", "trainCategoryId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key raises missingProperty here; for example, {"time":"08:15"} alone fails on
        // trainCategoryId. An explicit null would already have failed inside the loop through
        // unexpectedNull.
        return StationTimeEntity(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            trainCategoryId = trainCategoryId ?: throw Util.missingProperty("trainCategoryId",
                    "trainCategoryId", reader)
        )
    }

    /**
     * Writes time and then trainCategoryId. A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StationTimeEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("trainCategoryId")
        longAdapter.toJson(writer, value.trainCategoryId)
        writer.endObject()
    }
}
