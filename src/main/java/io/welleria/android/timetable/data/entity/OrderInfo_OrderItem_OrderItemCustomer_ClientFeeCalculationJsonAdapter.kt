/*
 * Converts ClientFeeCalculation to and from a JSON object whose optional integer members are
 * "charge" and "profit". While reading, each recognized name clears a bit in mask0; a full set of
 * names builds the object directly, and anything less goes through the default-arguments
 * constructor found by reflection and cached in constructorRef. Writing always emits both names,
 * charge first.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfo_OrderItem_OrderItemCustomer_ClientFeeCalculationJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation>() {
  /**
   * selectName returns 0 for charge and 1 for profit, which decides the mask bit each one clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "charge")

  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation>?
      = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation"})"

  override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation? {
    reader.beginObject()
    var charge: Int? = null
    var profit: Int? = null
    // Starts at -1 with all bits set; only a name that actually appears clears its bit, whatever
    // its value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    // An empty object {} leaves the mask at -1, so the else branch runs and both fields take their
    // declared defaults; only 0xfffffffc, with both bits cleared, skips reflection.
    return if (mask0 == 0xfffffffc.toInt()) {
      OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation(charge, profit)
    } else {
      // The constructor is reflected from two boxed Ints, the Int mask and the default-arguments
      // marker, and reused on later reads.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 select defaults for those parameters; the final null fills the marker
      // slot.
      localConstructor.newInstance(charge, profit, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation?): Unit {
    // Null cannot be written here; callers that may hold null must wrap the adapter with
    // nullSafe().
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
