/*
 * Reads and writes AgentFeeCalculation as a JSON object with optional integer "charge" and
 * "profit". fromJson collects both into locals, marks in mask0 which names were present, and uses
 * the direct constructor only when both appeared; otherwise it goes through the reflected
 * default-arguments constructor kept in constructorRef. toJson emits both names in that order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfo_OrderItem_OrderItemCustomer_AgentFeeCalculationJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

  /**
   * One adapter reads and writes both charge and profit.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "charge")

  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation"})"

  override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation? {
    reader.beginObject()
    var charge: Int? = null
    var profit: Int? = null
    // charge owns bit 0 and profit bit 1; a member present as JSON null still clears its bit and
    // is passed on as null.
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
          // skipValue discards the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"profit":3,"extra":[1]} the extra member is skipped and the mask ends as 0xfffffffd,
    // so charge falls back to its declared default in the else branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation(charge, profit)
    } else {
      // Looked up with two boxed Ints, the Int mask and Kotlin's default-arguments marker, then
      // stored for later reads.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(charge, profit, mask0, null)
    }
  }

  override
      fun
      toJson(writer: JsonWriter, value_: OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation?):
      Unit {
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
