/*
 * Reads and writes one Passenger as a JSON object with the properties category and
 * orderCustomerIndex. fromJson clears one mask bit per property it reads. If both bits are
 * cleared, it calls the primary constructor. Otherwise it uses the cached reflective defaults
 * constructor, which receives the mask and fills in the missing property. toJson always writes
 * both properties, in that order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationCreateRequest_ReservationItem_PassengerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCreateRequest.ReservationItem.Passenger>() {
  /**
   * Index 0 is category and index 1 is orderCustomerIndex. These indexes drive the when branches
   * and bits 0x0001 and 0x0002.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "orderCustomerIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderCustomerIndex")

  @Volatile
  private var constructorRef:
      Constructor<ReservationCreateRequest.ReservationItem.Passenger>? = null

  override fun fromJson(reader: JsonReader): ReservationCreateRequest.ReservationItem.Passenger {
    // The initial 0 keeps the primitive int slot of the synthetic constructor from receiving null.
    var orderCustomerIndex: Int? = 0
    // Starts with all bits set. Reading a property clears its bit, so any bit still set marks a
    // property to default.
    var mask = -1
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue

        }
        0 -> {
          category = stringAdapter.fromJson(reader)
          // A JSON null for either property throws, while a missing key falls back to the default.
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
          mask = mask and 0x0001.inv()
        }
        1 -> {
          orderCustomerIndex = intAdapter.fromJson(reader)
          if (orderCustomerIndex == null) {
            throw Util.unexpectedNull("orderCustomerIndex", "orderCustomerIndex", reader)
          }
          mask = mask and 0x0002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear. An object with only category leaves 0xfffffffd, so
    // bit 0x0002 tells the constructor to default orderCustomerIndex.
    if (mask == 0xfffffffc.toInt()) {
      return ReservationCreateRequest.ReservationItem.Passenger(category as String,
          orderCustomerIndex as Int)
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults by mask.
      val localConstructor: Constructor<ReservationCreateRequest.ReservationItem.Passenger> =
          this.constructorRef ?:
              ReservationCreateRequest.ReservationItem.Passenger::class.java.getDeclaredConstructor(
                  String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The placeholder 0 for an absent orderCustomerIndex is ignored because its mask bit is set.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(category, orderCustomerIndex, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: ReservationCreateRequest.ReservationItem.Passenger?) {
    // Null values are refused here and need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("orderCustomerIndex")
    intAdapter.toJson(writer, value_.orderCustomerIndex)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(72) {
      append("GeneratedJsonAdapter(").append("ReservationCreateRequest.ReservationItem.Passenger")
          .append(')')
    }
  }
}
