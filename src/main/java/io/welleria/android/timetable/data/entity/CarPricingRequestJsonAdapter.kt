/*
 * Converts CarPricingRequest to and from a JSON object with four string members, all required and
 * non-null. fromJson walks the names once, matching each by index against options and reading
 * every value with the one shared string adapter, then builds the request after endObject. toJson
 * writes the same four names in a fixed order. A null value throws as soon as it is read, but an
 * absent key throws only after the whole object has been consumed.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarPricingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarPricingRequest>() {
    /**
     * selectName returns the position in this list, so cases 0 to 3 in fromJson must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destinationCode", "originCode",
            "departureDate", "trainNumber")

    /**
     * One adapter serves all four fields; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "destinationCode")

    override fun fromJson(reader: JsonReader): CarPricingRequest {
        var destinationCode: String? = null
        var originCode: String? = null
        var departureDate: String? = null
        var trainNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    destinationCode = stringAdapter.fromJson(reader)
                    if (destinationCode == null) {
                        throw Util.unexpectedNull("destinationCode", "destinationCode", reader)
                    }
                }
                1 -> {
                    originCode = stringAdapter.fromJson(reader)
                    if (originCode == null) {
                        throw Util.unexpectedNull("originCode", "originCode", reader)
                    }
                }
                2 -> {
                    departureDate = stringAdapter.fromJson(reader)
                    if (departureDate == null) {
                        throw Util.unexpectedNull("departureDate", "departureDate", reader)
                    }
                }
                3 -> {
                    trainNumber = stringAdapter.fromJson(reader)
                    if (trainNumber == null) {
                        throw Util.unexpectedNull("trainNumber", "trainNumber", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw catches a key that never appeared and reports it as missing rather than
        // null.
        return CarPricingRequest(
                destinationCode = destinationCode ?: throw Util.missingProperty("destinationCode",
                        "destinationCode", reader),
                originCode = originCode ?: throw Util.missingProperty("originCode", "originCode",
                        reader),
                departureDate = departureDate ?: throw Util.missingProperty("departureDate",
                        "departureDate", reader),
                trainNumber = trainNumber ?: throw Util.missingProperty("trainNumber",
                        "trainNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarPricingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destinationCode")
        stringAdapter.toJson(writer, value_.destinationCode)
        writer.name("originCode")
        stringAdapter.toJson(writer, value_.originCode)
        writer.name("departureDate")
        stringAdapter.toJson(writer, value_.departureDate)
        writer.name("trainNumber")
        stringAdapter.toJson(writer, value_.trainNumber)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CarPricingRequest").append(')')
    }
}
