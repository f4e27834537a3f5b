/*
 * Converts DirectionModel to and from a JSON object with the keys "id" and "name", handing each
 * value to an adapter taken from the given Moshi instance. Reading goes through the object one key
 * at a time and holds the values in locals. The model is built only after the object closes, so a
 * missing or null id fails with a named error. Writing emits both keys in a fixed order, and a
 * null name is written too.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DirectionModelJsonAdapter(moshi: Moshi) : JsonAdapter<DirectionModel>() {
    /**
     * Each index here picks a branch in fromJson: 0 is id and 1 is name, so reordering these
     * strings means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): DirectionModel {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any other key, and that branch drops both the name and its
            // whole value, so extra payload fields are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // id is still null here only if the key never appeared, while name may be absent or null.
        return DirectionModel(id ?: throw Util.missingProperty("id", "id", reader), name)
    }

    override fun toJson(writer: JsonWriter, value_: DirectionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("DirectionModel").append(')')
        return sb.toString()
    }
}
