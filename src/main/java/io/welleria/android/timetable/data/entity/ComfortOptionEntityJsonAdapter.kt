/*
 * Reads and writes ComfortOptionEntity as a JSON object. It matches field names against a fixed
 * options table, and each value is delegated to a Long adapter or a nullable String adapter
 * obtained from Moshi. The object is built only after the whole JSON object has been read.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComfortOptionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ComfortOptionEntity>() {
    /**
     * The order of the names fixes the indices that selectName returns: 0 is id, 1 is name and 2
     * is latinName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "latinName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ComfortOptionEntity)"

    override fun fromJson(reader: JsonReader): ComfortOptionEntity {
        var id: Long? = null
        var name: String? = null
        var latinName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws at once. For example, {"id":null} fails here with
                // unexpectedNull.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> latinName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty. For example, {"name":"x"} fails here, while absent
        // names simply stay null.
        return ComfortOptionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            latinName = latinName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComfortOptionEntity?) {
        // A null entity is rejected. Writing a nullable value needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("latinName")
        nullableStringAdapter.toJson(writer, value_.latinName)
        writer.endObject()
    }
}
