/*
 * Reads and writes OrderRefundRequest.Ticket, an object holding a single vendorId string. A
 * one-bit mask records whether vendorId was read. If it was, the constructor is called directly.
 * If not, a reflected defaults constructor, fetched once and cached, supplies the declared
 * default.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderRefundRequest_TicketJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderRefundRequest.Ticket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vendorId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vendorId")

    @Volatile
    private var constructorRef: Constructor<OrderRefundRequest.Ticket>? = null

    /**
     * The capacity 47 is 21 characters of prefix, 25 for OrderRefundRequest.Ticket and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
                append("GeneratedJsonAdapter(").append("OrderRefundRequest.Ticket").append(')') }

    override fun fromJson(reader: JsonReader): OrderRefundRequest.Ticket {
        var vendorId: String? = null
        // Bit 0 of mask0 stands for vendorId and is cleared once that key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for vendorId throws a data error here rather than taking the
                    // default.
                    vendorId = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("vendorId",
                            "vendorId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so it means vendorId was read. Example: {} leaves
        // mask0 at -1 and takes the reflective branch, which yields vendorId "".
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrderRefundRequest.Ticket(
                    vendorId = vendorId!!
            )
        }
        else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderRefundRequest.Ticket> =
                this.constructorRef ?:
                OrderRefundRequest.Ticket::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // With bit 0 set, the constructor ignores the null vendorId argument and uses its
            // default; the final null fills the marker parameter.
            localConstructor.newInstance(
                vendorId,
                mask0,
                null
            )
        }
    }

    /**
     * A null Ticket throws; a present one always writes its vendorId.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRefundRequest.Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendorId")
        stringAdapter.toJson(writer, value_.vendorId)
        writer.endObject()
    }
}
