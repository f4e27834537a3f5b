/*
 * Maps HoldPlacesRequest to and from a JSON object with three string fields and a list of
 * integers. A single String adapter serves trainNumber, carNumber and departureDate, and a second
 * adapter built from a parameterized type handles the list. fromJson collects each matched field
 * into a nullable local and skips unknown keys. It then requires all four fields to be present and
 * non-null before building the object. toJson writes the fields in a fixed order and rejects a
 * null object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HoldPlacesRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HoldPlacesRequest>() {
    /**
     * The option indexes 0 to 3 follow this order and must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trainNumber", "carNumber",
            "departureDate", "places")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "trainNumber")
    /**
     * Int::class.javaObjectType gives java.lang.Integer, because the type argument of a generic
     * List must be boxed.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "places")

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("HoldPlacesRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): HoldPlacesRequest {
        var trainNumber: String? = null
        var carNumber: String? = null
        var departureDate: String? = null
        var places: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails immediately here, for each of
                    // the four fields.
                    trainNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainNumber",
                            "trainNumber", reader)
                }
                1 -> {
                    carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
                            "carNumber", reader)
                }
                2 -> {
                    departureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureDate",
                            "departureDate", reader)
                }
                3 -> {
                    places = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places",
                            "places", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so the whole object is consumed even when a
        // property later proves to be missing.
        reader.endObject()
        // Missing properties are checked in declaration order and the first one found throws; for
        // {"carNumber":"5"} the error names trainNumber, not departureDate or places.
        return HoldPlacesRequest(
                trainNumber = trainNumber ?: throw Util.missingProperty("trainNumber", "trainNumber",
                        reader),
                carNumber = carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
                departureDate = departureDate ?: throw Util.missingProperty("departureDate",
                        "departureDate", reader),
                places = places ?: throw Util.missingProperty("places", "places", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HoldPlacesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, which differs from the input order when a
        // request was parsed from reordered JSON.
        writer.beginObject()
        writer.name("trainNumber")
        stringAdapter.toJson(writer, value_.trainNumber)
        writer.name("carNumber")
        stringAdapter.toJson(writer, value_.carNumber)
        writer.name("departureDate")
        stringAdapter.toJson(writer, value_.departureDate)
        writer.name("places")
        listOfIntAdapter.toJson(writer, value_.places)
        writer.endObject()
    }
}
