/*
 * Converts ClientFeeCalculation to and from a JSON object with the keys charge and profit, both
 * read and written as nullable Ints through one shared Int adapter. fromJson records which keys
 * appeared in a bit mask. It then builds the object through either the plain constructor or a
 * reflective defaults constructor, which it looks up once and keeps in constructorRef. toJson
 * writes both keys in a fixed order and rejects a null value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.ClientFeeCalculation
import java.lang.reflect.Constructor

internal class OrderInfo_OrderItem_ClientFeeCalculationJsonAdapter(moshi: Moshi) :
        JsonAdapter<ClientFeeCalculation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "charge")

    @Volatile
    private var constructorRef: Constructor<ClientFeeCalculation>? = null

    override fun toString(): String = buildString(62) {
                append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.ClientFeeCalculation")
                        .append(')')
            }

    override fun fromJson(reader: JsonReader): ClientFeeCalculation {
        var charge: Int? = null
        var profit: Int? = null
        // Starts with all 32 bits set, and each key found clears its bit, so charge alone leaves
        // 0xFFFFFFFE and both keys leave 0xFFFFFFFC. A key given as JSON null still clears its bit
        // and passes null, not the property's default.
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == 0xfffffffc.toInt()) {
            ClientFeeCalculation(
                    charge = charge,
                    profit = profit
            )
        } else {
            // The lookup takes the two boxed Int parameters, a primitive int for the mask and the
            // marker type. It runs only on the first partial object and is then reused from
            // constructorRef.
            val localConstructor: Constructor<ClientFeeCalculation> =
                this.constructorRef 
                    ?: ClientFeeCalculation::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            // Bits still set in mask0 select the default for their parameter. With only charge
            // present, bit 1 stays set and profit gets its default while the null passed for it is
            // ignored.
            localConstructor.newInstance(
                    charge,
                    profit,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientFeeCalculation?) {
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
