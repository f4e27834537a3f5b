/*
 * Converts ReservationCancelRequest to and from a JSON object whose only recognized key is
 * orderId, handing the number itself to Moshi's Int adapter. Because the property has no default,
 * fromJson calls the constructor directly and needs neither a mask nor a constructor cache.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ReservationCancelRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCancelRequest>() {
    /**
     * The single key has index 0; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "orderId")

    /**
     * 46 is the exact length: 21 for the prefix, 24 for ReservationCancelRequest and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("ReservationCancelRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): ReservationCancelRequest {
        // Stays null until the key is read, which lets the check after endObject tell a missing
        // orderId from a present one.
        var orderId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = intAdapter.fromJson(reader)
                    // A JSON null throws here, while an absent key throws missingProperty after
                    // the loop; a repeated key keeps the last value.
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        if (orderId == null) {
            throw Util.missingProperty("orderId", "orderId", reader)
        }
        return ReservationCancelRequest(
            orderId = orderId
        )
    }

    /**
     * Always writes exactly one key; a null request throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationCancelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        intAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
