/*
 * Reads and writes an OrderRefundRequest, whose three properties may each be missing as keys but
 * must not be null when present. fromJson records in a bit mask which keys appeared. When all
 * three appeared, it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection, so missing keys receive the declared defaults. The reflected
 * constructor is looked up once and kept in a field for later calls.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderRefundRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderRefundRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tickets", "vendorId",
            "vendorType")

    private val listOfTicketAdapter: JsonAdapter<List<OrderRefundRequest.Ticket>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    OrderRefundRequest.Ticket::class.java), emptySet(), "tickets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vendorId")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; threads racing on the
     * first lookup each perform it, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<OrderRefundRequest>? = null

    /**
     * The capacity 40 is 21 characters of prefix, 18 for OrderRefundRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
                append("GeneratedJsonAdapter(").append("OrderRefundRequest").append(')') }

    override fun fromJson(reader: JsonReader): OrderRefundRequest {
        var tickets: List<OrderRefundRequest.Ticket>? = null
        var vendorId: String? = null
        var vendorType: String? = null
        // mask0 starts with all bits set. Bit 0 stands for tickets, bit 1 for vendorId and bit 2
        // for vendorType, and each key that is read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws instead of falling back to the
                    // default.
                    tickets =
                            listOfTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets",
                                    "tickets", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    vendorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorId",
                            "vendorId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vendorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorType",
                            "vendorType", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, reached only when all three keys were
        // read, so the !! assertions below cannot fail.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrderRefundRequest(
                    tickets = tickets!!,
                    vendorId = vendorId!!,
                    vendorType = vendorType!!
            )
        }
        else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderRefundRequest> =
                this.constructorRef ?:
                OrderRefundRequest::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit tells the defaults constructor to use the declared default and ignore the
            // passed argument; the trailing null fills the marker parameter. Example: a body with
            // only vendorId gives mask 0xfffffffd, with bits 0 and 2 still set, so tickets becomes
            // listOf() and vendorType becomes "".
            localConstructor.newInstance(
                tickets,
                vendorId,
                vendorType,
                mask0,
                null
            )
        }
    }

    /**
     * Same null rule as reading; all three keys are always written, in options order.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRefundRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        listOfTicketAdapter.toJson(writer, value_.tickets)
        writer.name("vendorId")
        stringAdapter.toJson(writer, value_.vendorId)
        writer.name("vendorType")
        stringAdapter.toJson(writer, value_.vendorType)
        writer.endObject()
    }
}
