/*
 * Converts SearchStationsResult to and from a JSON object with the keys depStation, destStation
 * and searchTag. Each value is handed to Moshi adapters obtained once in the constructor. Reading
 * matches keys by index against the options table, skips unknown keys and builds the result only
 * after the object closes. The two stations may be missing or null, but searchTag must be present
 * and non-null.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.source.local.constants.SearchTag

class SearchStationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStationsResult>() {
    /**
     * Index order here must match the branches in fromJson: 0 is depStation, 1 is destStation and
     * 2 is searchTag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("depStation", "destStation", "searchTag")

    /**
     * One adapter serves both the departure and the destination station.
     */
    private val nullableLocalStationAdapter: JsonAdapter<LocalStation?> =
        moshi.adapter(LocalStation::class.java, emptySet(), "depStation")

    private val searchTagAdapter: JsonAdapter<SearchTag> =
        moshi.adapter(SearchTag::class.java, emptySet(), "searchTag")

    override fun fromJson(reader: JsonReader): SearchStationsResult {
        var depStation: LocalStation? = null
        var destStation: LocalStation? = null
        var searchTag: SearchTag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> depStation = nullableLocalStationAdapter.fromJson(reader)
                1 -> destStation = nullableLocalStationAdapter.fromJson(reader)
                // A JSON null for searchTag fails here, while a missing key fails later at
                // construction.
                2 -> searchTag = searchTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "searchTag", "searchTag", reader
                )
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only searchTag yields a result whose two stations are null,
        // and an object without searchTag throws here.
        return SearchStationsResult(
            depStation = depStation,
            destStation = destStation,
            searchTag = searchTag
                ?: throw Util.missingProperty("searchTag", "searchTag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchStationsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always written in the same fixed order.
        writer.beginObject()
        writer.name("depStation")
        nullableLocalStationAdapter.toJson(writer, value.depStation)
        writer.name("destStation")
        nullableLocalStationAdapter.toJson(writer, value.destStation)
        writer.name("searchTag")
        searchTagAdapter.toJson(writer, value.searchTag)
        writer.endObject()
    }

    /**
     * The 42 only presizes the builder.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("SearchStationsResult").append(')')
        }
}
