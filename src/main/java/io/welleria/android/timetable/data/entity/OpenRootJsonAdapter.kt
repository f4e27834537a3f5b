/*
 * Converts OpenRoot to and from a JSON object for Moshi. fromJson reads up to five known keys into
 * locals, skips any others, and then calls the constructor. Every property is nullable, so a
 * missing or null key just leaves that property null, and no key is ever rejected as missing.
 * toJson writes all five keys in declaration order, using the same three delegate adapters.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpenRootJsonAdapter(moshi: Moshi) : JsonAdapter<OpenRoot>() {
    /**
     * Positions here are the indices that selectName returns, and the when in fromJson relies on
     * them: 0 is page and 4 is toStation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "pages",
        "newsId" ,
        "fromStation",
        "toStation"
    )

    /**
     * Shared by page and toStation; toStation is read as text, while fromStation goes through the
     * Long adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "page"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "pages"
    )
    /**
     * Shared by newsId and fromStation; a value that is not a number there makes the delegate
     * throw instead of coercing it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "newsId"
    )


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OpenRoot" + ')'
    }

    override fun fromJson(reader: JsonReader): OpenRoot {
        reader.beginObject()
        var page: String? = null
        var pages: List<String>? = null
        var newsId: Long? = null
        var fromStation: Long? = null
        var toStation: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> page = nullableStringAdapter.fromJson(reader)
                1 -> pages = nullableListOfStringAdapter.fromJson(reader)
                2 -> newsId = nullableLongAdapter.fromJson(reader)
                3 -> fromStation = nullableLongAdapter.fromJson(reader)
                4 -> toStation = nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return OpenRoot(
            page = page ,
            pages = pages,
            newsId =  newsId,
            fromStation = fromStation,
            toStation = toStation


        )
    }

    /**
     * Null is refused outright; callers that want null written must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter,  root: OpenRoot?) {
        if (root == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("page")
        nullableStringAdapter.toJson(writer, root.page)
        writer.name("pages")
        nullableListOfStringAdapter.toJson(writer, root.pages)
        writer.name("newsId")
        nullableLongAdapter.toJson(writer, root.newsId)
        writer.name("fromStation")
        nullableLongAdapter.toJson(writer, root.fromStation)
        writer.name("toStation")
        nullableStringAdapter.toJson(writer, root.toStation)
        writer.endObject()
    }
}
