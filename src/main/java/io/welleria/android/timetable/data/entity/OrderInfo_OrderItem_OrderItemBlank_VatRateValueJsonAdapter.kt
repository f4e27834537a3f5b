/*
 * Converts a VatRateValue to and from a JSON object with optional integer "rate" and "value"
 * members. fromJson records which names appeared in a bitmask and then either calls the plain
 * constructor or Kotlin's default-arguments constructor, which it looks up once by reflection and
 * caches in constructorRef; toJson always writes both names.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfo_OrderItem_OrderItemBlank_VatRateValueJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfo.OrderItem.OrderItemBlank.VatRateValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "value")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rate")

  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemBlank.VatRateValue>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderInfo.OrderItem.OrderItemBlank.VatRateValue"})"

  override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.OrderItemBlank.VatRateValue? {
    reader.beginObject()
    var rate: Int? = null
    var value_: Int? = null
    // Every bit starts set, and each recognized name clears its own bit (rate bit 0, value bit 1)
    // even when its JSON value is null, so an explicit null gives null rather than the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value_ = nullableIntAdapter.fromJson(reader)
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
    // Both names seen leaves 0xfffffffc. For {"rate":5} the mask stays 0xfffffffe, so the else
    // branch runs and the still-set bit 1 makes the constructor use value's declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      OrderInfo.OrderItem.OrderItemBlank.VatRateValue(rate, value_)
    } else {
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          OrderInfo.OrderItem.OrderItemBlank.VatRateValue::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(rate, value_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderItem.OrderItemBlank.VatRateValue?): Unit {
    // Null cannot be written here; callers that may hold null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    nullableIntAdapter.toJson(writer, value_.rate)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
