/*
 * Reads and writes CarPricing.Car.FreePlacesByCompartment as a JSON object with two optional
 * strings, compartmentNumber and places. fromJson uses one nullable string adapter for both values
 * and clears one mask bit for each key it finds. If both bits end cleared, the primary constructor
 * runs. Otherwise the Kotlin default-argument constructor, looked up reflectively on first use and
 * cached, fills in the missing ones. toJson writes the two fields in the same order as options.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_Car_FreePlacesByCompartmentJsonAdapter(moshi: Moshi) :
        JsonAdapter<CarPricing.Car.FreePlacesByCompartment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("compartmentNumber", "places")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "compartmentNumber")

    @Volatile
    private var constructorRef: Constructor<CarPricing.Car.FreePlacesByCompartment>? = null

    override fun fromJson(reader: JsonReader): CarPricing.Car.FreePlacesByCompartment {
        var compartmentNumber: String? = null
        var places: String? = null
        // Bit 0 stands for compartmentNumber and bit 1 for places; any bit left set makes that
        // parameter use its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    compartmentNumber = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is a JSON null, so an explicit null is kept.
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    places = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays whole, so the loop continues at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with both low bits cleared, meaning both keys arrived.
        if (mask == -4) {
            return CarPricing.Car.FreePlacesByCompartment(
                    compartmentNumber = compartmentNumber,
                    places = places
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // With only compartmentNumber present the mask is -2, so places takes its default.
                constructorRef =
                        CarPricing.Car.FreePlacesByCompartment::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(compartmentNumber, places, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CarPricing.Car.FreePlacesByCompartment?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compartmentNumber")
        nullableStringAdapter.toJson(writer, value_.compartmentNumber)
        writer.name("places")
        nullableStringAdapter.toJson(writer, value_.places)
        writer.endObject()
    }

    /**
     * 60 is 21 for the prefix, 38 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("CarPricing.Car.FreePlacesByCompartment")
                .append(')')
    }
}
