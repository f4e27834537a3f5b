/*
 * Converts OpenDeep to and from a JSON object for Moshi. fromJson matches each key by its index in
 * options and reads known values into locals through the two delegate adapters. It skips any other
 * keys and builds OpenDeep once the object closes. toJson writes the same three keys in the same
 * order. The delegate adapters are taken from the given Moshi once, when this adapter is built.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OpenDeepJsonAdapter(moshi: Moshi) : JsonAdapter<OpenDeep>() {
    /**
     * Index order here fixes the when branches in fromJson: 0 is pages, 1 is newsId and 2 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pages", "newsId","id")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "pages"
    )
    /**
     * Shared by newsId and id; the boxed Long type lets a JSON null come through as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "newsId"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OpenDeep" + ')'
    }

    override fun fromJson(reader: JsonReader): OpenDeep {
        reader.beginObject()
        var pages: List<String>? = null
        var newsId: Long? = null
        var id: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the ids, pages must not be null, so an explicit JSON null throws here
                // instead of reaching the constructor.
                0 -> pages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pages",
                    "pages", reader
                )
                1 -> newsId = nullableLongAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // If no pages key appeared, missingProperty throws; absent ids simply stay null.
        return OpenDeep(
            pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
            newsId =  newsId,
            id = id

        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenDeep?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pages")
        listOfStringAdapter.toJson(writer, value_.pages)
        writer.name("newsId")
        nullableLongAdapter.toJson(writer, value_.newsId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
