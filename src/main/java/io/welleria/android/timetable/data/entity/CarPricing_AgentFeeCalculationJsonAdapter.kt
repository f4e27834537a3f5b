/*
 * Reads and writes CarPricing.AgentFeeCalculation as a JSON object with two optional integers,
 * charge and profit. fromJson records in a bitmask which keys appeared. If both did, it calls the
 * constructor directly; otherwise it calls Kotlin's synthetic default-argument constructor, found
 * by reflection once and cached, so absent fields take their declared defaults. toJson hands both
 * values, null or not, to the integer adapter in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_AgentFeeCalculationJsonAdapter(moshi: Moshi) : JsonAdapter<CarPricing.AgentFeeCalculation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "charge")

    @Volatile
    private var constructorRef: Constructor<CarPricing.AgentFeeCalculation>? = null

    override fun fromJson(reader: JsonReader): CarPricing.AgentFeeCalculation {
        var charge: Int? = null
        var profit: Int? = null
        // Every bit still set means use the default; bit 0 is charge and bit 1 is profit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = nullableIntAdapter.fromJson(reader)
                    // The bit clears even for a JSON null, so an explicit null replaces the
                    // default.
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    profit = nullableIntAdapter.fromJson(reader)
                    mask = mask and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is all ones with bits 0 and 1 cleared, meaning both keys were seen.
        if (mask == -4) {
            return CarPricing.AgentFeeCalculation(
                    charge = charge,
                    profit = profit
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // With only charge present the mask is -2, leaving bit 1 set so profit takes its
                // default.
                constructorRef =
                        CarPricing.AgentFeeCalculation::class.java.getDeclaredConstructor(
                                Int::class.javaObjectType,
                                Int::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(charge, profit, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarPricing.AgentFeeCalculation?) {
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

    /**
     * 52 is the exact length: 21 for the prefix, 30 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CarPricing.AgentFeeCalculation").append(')')
    }
}
