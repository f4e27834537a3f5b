/*
 * Maps the info object to and from a JSON object with five keys, each optional but never null.
 * fromJson reads each known key through a non-null adapter and throws as soon as one holds JSON
 * null. It then builds the object with its no-argument constructor and overwrites only the fields
 * that were read. Absent keys keep the zero or empty defaults, so an empty JSON object yields
 * orderId 0, price 0.0 and empty strings. toJson writes all five keys in alphabetical order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SamsungPayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SamsungPayInfo>() {
  /**
   * The names are in alphabetical order, and the when branches 0 to 4 rely on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("debugApiKey", "orderId", "price", "serviceId",
      "serviceName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "debugApiKey")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orderId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(SamsungPayInfo)"

  override fun fromJson(reader: JsonReader): SamsungPayInfo {
    // Each local stays null until its key is seen, which is how the final step tells a missing key
    // from a present one.
    var debugApiKey: String? = null
    var orderId: Long? = null
    var price: Double? = null
    var serviceId: String? = null
    var serviceName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          debugApiKey = stringAdapter.fromJson(reader)
          // An explicit JSON null for a non-null String field is rejected with an exception that
          // names the property and the reader path.
          if (debugApiKey == null) {
            throw Util.unexpectedNull("debugApiKey", "debugApiKey", reader)
          }
        }
        1 -> {
          orderId = longAdapter.fromJson(reader)
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "orderId", reader)
          }
        }
        2 -> {
          price = doubleAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader)
          if (serviceId == null) {
            throw Util.unexpectedNull("serviceId", "serviceId", reader)
          }
        }
        4 -> {
          serviceName = stringAdapter.fromJson(reader)
          if (serviceName == null) {
            throw Util.unexpectedNull("serviceName", "serviceName", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names not in options are skipped along with their values, so extra keys do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis operator keeps the constructor default for any key that never appeared. When a key
    // repeats, only its last value is kept.
    return SamsungPayInfo().apply {
      this.debugApiKey = debugApiKey ?: this.debugApiKey
      this.orderId = orderId ?: this.orderId
      this.price = price ?: this.price
      this.serviceId = serviceId ?: this.serviceId
      this.serviceName = serviceName ?: this.serviceName
    }
  }

  override fun toJson(writer: JsonWriter, value_: SamsungPayInfo?) {
    // Null input throws, and nullSafe is the way to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("debugApiKey")
    stringAdapter.toJson(writer, value_.debugApiKey)
    writer.name("orderId")
    longAdapter.toJson(writer, value_.orderId)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("serviceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.name("serviceName")
    stringAdapter.toJson(writer, value_.serviceName)
    writer.endObject()
  }
}
