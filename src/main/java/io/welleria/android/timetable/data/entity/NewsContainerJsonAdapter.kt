/*
 * Converts NewsContainer to and from a JSON object whose only read key is items, handing each list
 * element to the NewsEntity adapter that Moshi resolves. Other keys are skipped, and a missing
 * items key leaves the empty default list. An explicit null for items fails the read.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsContainer>() {
    /**
     * Single-name table, so selectName returns 0 for items and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfNewsEntityAdapter: JsonAdapter<List<NewsEntity>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, NewsEntity::class.java), emptySet(), "items")

    /**
     * Capacity 35 is exactly 21, plus 13 for NewsContainer, plus 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewsContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): NewsContainer {
        var items: List<NewsEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> items = listOfNewsEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        return NewsContainer().apply {
            this.items = items ?: this.items
        }
    }

    /**
     * A null container throws; wrap this adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, container: NewsContainer?) {
        if (container == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfNewsEntityAdapter.toJson(writer, container.items)
        writer.endObject()
    }
}
