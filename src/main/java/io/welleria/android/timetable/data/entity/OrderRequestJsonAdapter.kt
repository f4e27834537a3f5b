/*
 * Converts OrderRequest to and from JSON objects with Moshi, taking one adapter per property from
 * the Moshi instance in the constructor. Reading walks the object's names and matches each against
 * a fixed option table by index. It keeps the last value seen for each name, then builds the
 * request, failing if the required tickets list or needInsurance flag was absent or null. Writing
 * emits all four names in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tickets", "vendorType",
        "vendorId", "needInsurance")

    private val listOfTicketRequestAdapter: JsonAdapter<List<TicketRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketRequest::class.java),
        emptySet(), "tickets")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vendorType")

    /**
     * Uses the boxed Integer type, so a JSON null for vendorId decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "vendorId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "needInsurance")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderRequest {
        var tickets: List<TicketRequest>? = null
        var vendorType: String? = null
        var vendorId: Int? = null
        var needInsurance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for tickets fails here, while a missing key fails
                    // later, when the request is built.
                    tickets = listOfTicketRequestAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tickets", "tickets", reader)
                }
                1 -> vendorType = nullableStringAdapter.fromJson(reader)
                2 -> vendorId = nullableIntAdapter.fromJson(reader)
                3 -> needInsurance = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("needInsurance", "needInsurance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key simply overwrites, so {"needInsurance":true,"needInsurance":false}
        // yields false.
        return OrderRequest(
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
            vendorType = vendorType,
            vendorId = vendorId,
            needInsurance = needInsurance ?: throw Util.missingProperty("needInsurance",
                "needInsurance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        listOfTicketRequestAdapter.toJson(writer, value_.tickets)
        writer.name("vendorType")
        // vendorType is passed through even when null; whether the output shows null or drops the
        // name depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.vendorType)
        writer.name("vendorId")
        nullableIntAdapter.toJson(writer, value_.vendorId)
        writer.name("needInsurance")
        booleanAdapter.toJson(writer, value_.needInsurance)
        writer.endObject()
    }
}
