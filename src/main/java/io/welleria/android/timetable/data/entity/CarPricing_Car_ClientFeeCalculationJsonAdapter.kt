/*
 * Maps CarPricing.Car.ClientFeeCalculation to and from a JSON object with two optional integer
 * members, charge and profit. fromJson clears one mask bit per key it meets. It then builds the
 * value with the direct constructor when both keys came in, or with the reflective
 * default-argument constructor, cached after the first lookup, when some were absent. toJson
 * writes charge then profit through the shared nullable integer adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_Car_ClientFeeCalculationJsonAdapter(moshi: Moshi) :
        JsonAdapter<CarPricing.Car.ClientFeeCalculation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "charge")

    @Volatile
    private var constructorRef: Constructor<CarPricing.Car.ClientFeeCalculation>? = null

    override fun fromJson(reader: JsonReader): CarPricing.Car.ClientFeeCalculation {
        var charge: Int? = null
        var profit: Int? = null
        // Starting at -1 marks every parameter as defaulted until its key is read: bit 0 for
        // charge, bit 1 for profit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    charge = nullableIntAdapter.fromJson(reader)
                    // Clearing happens before any null check, so a present null beats the default.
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
        // -4 means exactly bits 0 and 1 are cleared.
        if (mask == -4) {
            return CarPricing.Car.ClientFeeCalculation(
                    charge = charge,
                    profit = profit
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // If neither key is present the mask stays -1, so both fields come from their
                // defaults.
                constructorRef =
                        CarPricing.Car.ClientFeeCalculation::class.java.getDeclaredConstructor(
                                Int::class.javaObjectType,
                                Int::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                // @Volatile makes the cached reference visible to other threads; concurrent first
                // calls may each repeat the lookup.
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(charge, profit, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CarPricing.Car.ClientFeeCalculation?): Unit {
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
     * 57 is 21 for the prefix, 35 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CarPricing.Car.ClientFeeCalculation").append(')')
    }
}
