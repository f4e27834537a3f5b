/*
 * Converts CarPricing.Car.AgentFeeCalculation to and from a JSON object holding two nullable
 * integers, charge and profit. While reading, a bitmask tracks which keys were present. When both
 * appear, the primary constructor is called. When either is missing, Kotlin's synthetic
 * default-argument constructor is used, looked up by reflection on first need and kept in
 * constructorRef, so missing fields get their declared defaults. Writing emits both fields through
 * the same integer adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_Car_AgentFeeCalculationJsonAdapter(moshi: Moshi) :
        JsonAdapter<CarPricing.Car.AgentFeeCalculation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "charge")

    @Volatile
    private var constructorRef: Constructor<CarPricing.Car.AgentFeeCalculation>? = null

    override fun fromJson(reader: JsonReader): CarPricing.Car.AgentFeeCalculation {
        var charge: Int? = null
        var profit: Int? = null
        // Bits still set when reading ends select defaults: bit 0 for charge, bit 1 for profit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = nullableIntAdapter.fromJson(reader)
                    // A JSON null still clears this bit, so null is passed instead of the default.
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
        // Both bits cleared leaves -4, so the plain constructor suffices.
        if (mask == -4) {
            return CarPricing.Car.AgentFeeCalculation(
                    charge = charge,
                    profit = profit
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the two fields, the int mask and the marker; with only profit
                // present the mask is -3, so charge is defaulted.
                constructorRef =
                        CarPricing.Car.AgentFeeCalculation::class.java.getDeclaredConstructor(
                                Int::class.javaObjectType,
                                Int::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(charge, profit, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CarPricing.Car.AgentFeeCalculation?): Unit {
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
     * 56 = 21 for the prefix + 34 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CarPricing.Car.AgentFeeCalculation").append(')')
    }
}
