/*
 * Converts OrderInfo.OrderItem.AgentFeeCalculation, which has two optional integer keys, to and
 * from JSON. fromJson clears a mask bit for each key it reads and uses the normal constructor only
 * when both keys appeared. Otherwise the cached reflective defaults constructor fills in the
 * missing ones.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderInfo_OrderItem_AgentFeeCalculationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfo.OrderItem.AgentFeeCalculation>() {

    private val options = JsonReader.Options.of("charge", "profit")
    /**
     * One boxed Integer adapter serves both charge and profit, allowing JSON null for either.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "charge"
    )

    @Volatile
    private var constructorRef: Constructor<OrderInfo.OrderItem.AgentFeeCalculation>? = null

    override fun toString(): String =
        StringBuilder(61).append("GeneratedJsonAdapter(")
            .append("OrderInfo.OrderItem.AgentFeeCalculation").append(')').toString()

    override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.AgentFeeCalculation {
        var charge: Int? = null
        var profit: Int? = null
        // Bit 0x1 tracks charge and bit 0x2 tracks profit; a bit that is still set means its key
        // was not seen.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    profit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed and ignored without changing the mask.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are read, mask0 is 0xfffffffc. Example: {"charge":5} leaves 0xfffffffe,
        // so profit takes its default. An empty object keeps -1, so both fields default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderInfo.OrderItem.AgentFeeCalculation(charge, profit)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderInfo.OrderItem.AgentFeeCalculation> = this.constructorRef
                ?: OrderInfo.OrderItem.AgentFeeCalculation::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes to the defaults constructor unchanged, and the marker slot gets null.
            return localConstructor.newInstance(charge, profit, mask0, null)
        }
    }

    /**
     * A null value throws. Both keys are always written, nulls included, so dropping null entries
     * is left to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderItem.AgentFeeCalculation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge")
        nullableIntAdapter.toJson(writer, value_.charge)
        writer.name("profit")
        nullableIntAdapter.toJson(writer, value_.profit)
        writer.endObject()
    }
}
