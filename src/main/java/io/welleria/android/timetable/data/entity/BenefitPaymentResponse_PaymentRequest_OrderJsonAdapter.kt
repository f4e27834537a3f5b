/*
 * Reads and writes Order as a JSON object with no properties: parsing discards every member of the
 * incoming object and builds Order from its no-argument constructor, and writing emits an empty
 * object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import io.welleria.android.timetable.data.entity.BenefitPaymentResponse.PaymentRequest.Order

class BenefitPaymentResponse_PaymentRequest_OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * Holds no names, so selectName returns -1 for every key, and each name and its value, nested
     * values included, is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("BenefitPaymentResponse.PaymentRequest.Order").append(')')
    }

    override fun fromJson(reader: JsonReader): Order {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Order(
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
