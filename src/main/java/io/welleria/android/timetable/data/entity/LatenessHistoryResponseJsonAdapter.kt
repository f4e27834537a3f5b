/*
 * Converts LatenessHistoryResponse to and from JSON for Moshi. fromJson matches each key against
 * options by index and keeps its value in a nullable local until the object closes. It then builds
 * the response, throwing if any of the four properties never appeared. The three Int fields share
 * one adapter, and the entry list goes to an adapter for List<HistoryRef>; toJson writes the same
 * four keys in order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LatenessHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LatenessHistoryResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "lateness", "totalElements", "totalPages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")

    /**
     * A parameterized List<HistoryRef> type lets Moshi resolve the adapter for the list's
     * elements.
     */
    private val listOfHistoryRefAdapter: JsonAdapter<List<LatenessHistoryResponse.HistoryRef>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        LatenessHistoryResponse.HistoryRef::class.java), emptySet(), "lateness")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LatenessHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LatenessHistoryResponse {
        var currentPage: Int? = null
        var lateness: List<LatenessHistoryResponse.HistoryRef>? = null
        var totalElements: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here at once, while an absent key only fails after
                // endObject.
                0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                    "currentPage", reader)

                1 -> lateness = listOfHistoryRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lateness",
                    "lateness", reader)

                2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
                    "totalElements", reader)

                3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
                    "totalPages", reader)
            }
        }
        reader.endObject()
        // Example: {"currentPage":1,"lateness":[],"totalElements":0} has no totalPages, so
        // missingProperty throws for it.
        return LatenessHistoryResponse(
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
            lateness = lateness ?: throw Util.missingProperty("lateness", "lateness", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatenessHistoryResponse?) {
        // Null is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("lateness")
        listOfHistoryRefAdapter.toJson(writer, value_.lateness)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }
}
