/*
 * Reads and writes OrderInfoRequest as a flat JSON object with two required keys. fromJson matches
 * each key against options and hands its value to the int or string adapter. It builds the object
 * only after both keys have been seen. toJson writes the same two keys in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfoRequest>() {

    /**
     * selectName returns a key's index in this list, 0 for orderId and 1 for agentReferenceId, or
     * -1 for any other key, so the when branches depend on this order.
     */
    private val options = JsonReader.Options.of("orderId", "agentReferenceId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "orderId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "agentReferenceId"
    )

    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(").append("OrderInfoRequest").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): OrderInfoRequest {
        var orderId: Int? = null
        var agentReferenceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a value that decodes to null
                // fails at once with an error naming the field.
                0 -> orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "orderId", reader
                )

                1 -> agentReferenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "agentReferenceId", "agentReferenceId", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, but a key missing from the object throws here, so both
        // keys are required.
        return OrderInfoRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            agentReferenceId = agentReferenceId ?: throw Util.missingProperty(
                "agentReferenceId", "agentReferenceId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("agentReferenceId")
        stringAdapter.toJson(writer, value_.agentReferenceId)
        writer.endObject()
    }
}
