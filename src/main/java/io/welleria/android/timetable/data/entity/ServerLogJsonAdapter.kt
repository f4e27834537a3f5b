/*
 * Reads and writes ServerLog as a JSON object with message, severity and orderId keys, skipping
 * unknown keys. Message and severity must be present and non-null, while orderId is optional, and
 * a bitmask decides between the plain constructor and a cached reflective one.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerLogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerLog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "severity", "orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "orderId")

  @Volatile
  private var constructorRef: Constructor<ServerLog>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ServerLog").append(')') }

  override fun fromJson(reader: JsonReader): ServerLog? {
    var message: String? = null
    var severity: String? = null
    var orderId: Long? = null
    // Bit 2 matches orderId, the third parameter and the only one with a default; it is cleared
    // only when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws unexpectedNull, whereas an absent key is only caught
        // after the loop by missingProperty.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> severity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity",
            "severity", reader)
          2 -> {
            orderId = nullableLongAdapter.fromJson(reader)
            // $mask = $mask and (1 shl 2).inv()
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: with "orderId":5 the mask becomes 0xfffffffb and the plain constructor runs;
    // without that key it stays -1 and the default is applied through reflection.
    return if (mask0 == 0xfffffffb.toInt()) {
      ServerLog(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
          orderId = orderId
      )
    } else {
      // Parameter types must match the Kotlin default-argument constructor: the three fields, the
      // int mask and the marker; the result is cached so the lookup happens once.
      val localConstructor: Constructor<ServerLog> = constructorRef ?:
          ServerLog::class.java.getDeclaredConstructor(String::class.java, String::class.java,
           Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
         .also { constructorRef = it }
      val localResult = localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          severity ?: throw Util.missingProperty("severity", "severity", reader),
          orderId,
          mask0,
          null
      )
      localResult
    }
  }

  override fun toJson(writer: JsonWriter, value: ServerLog?) {
    // Null cannot be written directly; wrapping this adapter with nullSafe() handles it instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("severity")
    stringAdapter.toJson(writer, value.severity)
    writer.name("orderId")
    nullableLongAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
