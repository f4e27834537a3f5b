/*
 * Converts OrderInfo.OrderCustomer.PfrExemption to and from a JSON object of three optional keys,
 * using the same mask0 scheme as the OrderCustomer adapter. Each key that is read clears a bit.
 * Any bit still set sends construction through the cached reflective defaults constructor, so that
 * field keeps its default.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderInfo_OrderCustomer_PfrExemptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfo.OrderCustomer.PfrExemption>() {

    /**
     * List positions give the mask bits: snilsNumber 0x1, exemptionExpressCode 0x2 and
     * isAccompanying 0x4.
     */
    private val options = JsonReader.Options.of(
        "snilsNumber", "exemptionExpressCode",
        "isAccompanying"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "snilsNumber"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "exemptionExpressCode"
    )
    /**
     * A boxed Boolean adapter, so isAccompanying can be null when reading and when writing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(),
        "isAccompanying"
    )

    /**
     * Set on the first fromJson call that misses a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<OrderInfo.OrderCustomer.PfrExemption>? = null

    override fun toString(): String =
        StringBuilder(58).append("GeneratedJsonAdapter(")
            .append("OrderInfo.OrderCustomer.PfrExemption").append(')').toString()

    override fun fromJson(reader: JsonReader): OrderInfo.OrderCustomer.PfrExemption {
        var snilsNumber: String? = null
        var exemptionExpressCode: Int? = null
        var isAccompanying: Boolean? = null
        // Starts with every bit set; only the low three bits are ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    snilsNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    exemptionExpressCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    isAccompanying = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, reached only when all three keys
        // appeared, even with null values. Example: if only snilsNumber is read, mask0 is
        // 0xfffffffe, so the reflective path runs with exemptionExpressCode and isAccompanying
        // defaulted.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderInfo.OrderCustomer.PfrExemption(
                snilsNumber, exemptionExpressCode,
                isAccompanying
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderInfo.OrderCustomer.PfrExemption> = this.constructorRef
                ?: OrderInfo.OrderCustomer.PfrExemption::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the three fields, then the mask whose
            // set bits pick defaults, then null for the marker.
            return localConstructor.newInstance(
                snilsNumber, exemptionExpressCode,
                isAccompanying, mask0, null
            )
        }
    }

    /**
     * Throws on a null value, so callers that need JSON null should use nullSafe(). All three keys
     * are always written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderCustomer.PfrExemption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("snilsNumber")
        nullableStringAdapter.toJson(writer, value_.snilsNumber)
        writer.name("exemptionExpressCode")
        nullableIntAdapter.toJson(writer, value_.exemptionExpressCode)
        writer.name("isAccompanying")
        nullableBooleanAdapter.toJson(writer, value_.isAccompanying)
        writer.endObject()
    }
}
