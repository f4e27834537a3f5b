/*
 * Converts CarPricing.Car.Discount to and from a JSON object with two optional strings,
 * description and discountType. fromJson reads both with one nullable string adapter and notes in
 * a bitmask which keys appeared. With both present it calls the constructor directly. Otherwise it
 * calls the Kotlin default-argument constructor, obtained by reflection once and cached, so
 * missing fields keep their defaults. toJson writes description, then discountType.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_Car_DiscountJsonAdapter(moshi: Moshi) :
        JsonAdapter<CarPricing.Car.Discount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "discountType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<CarPricing.Car.Discount>? = null

    override fun fromJson(reader: JsonReader): CarPricing.Car.Discount {
        var description: String? = null
        var discountType: String? = null
        // A set bit means default that parameter; bit 0 is description and bit 1 is discountType.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the field becomes null rather than its
                    // default.
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    discountType = nullableStringAdapter.fromJson(reader)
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
        // Both keys seen turns -1 into -4, so no defaults are needed.
        if (mask == -4) {
            return CarPricing.Car.Discount(
                    description = description,
                    discountType = discountType
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameter types are the two strings, the int mask and the marker; with only
                // discountType present the mask is -3, so description takes its default.
                constructorRef =
                        CarPricing.Car.Discount::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(description, discountType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CarPricing.Car.Discount?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value_.discountType)
        writer.endObject()
    }

    /**
     * 45 = 21 for the prefix + 23 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarPricing.Car.Discount").append(')')
    }
}
