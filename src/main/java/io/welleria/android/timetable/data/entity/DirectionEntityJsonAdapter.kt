/*
 * Converts DirectionEntity to and from JSON. Unlike a constructor-based adapter, it first builds
 * the entity with its defaults and then overwrites only the fields the JSON object contained. The
 * toJson method always writes both names.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DirectionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DirectionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(DirectionEntity)"

    override fun fromJson(reader: JsonReader): DirectionEntity {
        var id: Long? = null
        var name: String? = null
        // nameSet records whether the key was present, so that an explicit JSON null can be told
        // apart from a missing key when the entity is filled in.
        var nameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws, while a missing id is allowed and falls back to the
                // default.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = DirectionEntity()
        // A missing id keeps the default of 0. For example, {"name":"North"} gives id 0 and name
        // North.
        result.id = id ?: result.id
        // The name is assigned only if the key appeared. Since the default is null too, a missing
        // name and an explicit null both end up as null.
        result.name = if (nameSet) name else result.name
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DirectionEntity?) {
        // A null entity is rejected. Wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
