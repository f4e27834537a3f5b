/*
 * Converts a ClientFeeCalculation to and from a JSON object with nullable integer fields "charge"
 * and "profit", both handled by one Int adapter. fromJson clears bit 0 for "charge" and bit 1 for
 * "profit" as they are read. When both appeared it calls the public constructor; otherwise it uses
 * a cached reflective constructor that takes the mask and fills in defaults for the missing
 * fields. toJson writes both fields in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_ClientFeeCalculationJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarPricing.ClientFeeCalculation>() {
  /**
   * selectName returns 0 for "charge", 1 for "profit" and -1 for other names, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "charge")

  @Volatile
  private var constructorRef: Constructor<CarPricing.ClientFeeCalculation>? = null

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CarPricing.ClientFeeCalculation")
      append(')') }

  public override fun fromJson(reader: JsonReader): CarPricing.ClientFeeCalculation {
    var charge: Int? = null
    var profit: Int? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a name repeats, the later value overwrites the earlier one and the bit simply stays
          // cleared.
          charge = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          profit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both fields were seen; with only "charge"
    // present, mask0 stays 0xfffffffe and profit gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CarPricing.ClientFeeCalculation(
          charge = charge,
          profit = profit
      )
    }
    // Some properties are missing: use the synthetic constructor so their default values apply.
    val localConstructor: Constructor<CarPricing.ClientFeeCalculation> =
        this.constructorRef ?: CarPricing.ClientFeeCalculation::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(charge, profit, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CarPricing.ClientFeeCalculation?) {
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
