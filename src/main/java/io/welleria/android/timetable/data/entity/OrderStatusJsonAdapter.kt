/*
 * Converts OrderStatus to and from JSON with Moshi, with id falling back to the class's own
 * default when the key is missing. A bit mask records which defaulted parameters were read. If id
 * was read, the constructor is called directly. Otherwise the synthetic defaults constructor is
 * looked up by reflection once, cached, and called with the mask so the class applies its default.
 * Writing always emits both id and status.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrderStatusJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Cached reflective constructor; concurrent first calls may each look it up, and whichever
     * write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderStatus>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OrderStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderStatus {
        // Starts at 0L rather than null, so the reflective call has a value for the primitive long
        // slot when id is absent.
        var id: Long? = 0L
        reader.beginObject()
        var status: String? = null
        // Bit 0 stands for id; starting with every bit set means every defaulted parameter is
        // still missing.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"x"} leaves mask0 at -1, so the reflective path runs and id
        // becomes 0, while {"id":5} gives -2 and takes the direct call.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrderStatus(
                id = id!!,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OrderStatus> = this.constructorRef ?:
                OrderStatus::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
