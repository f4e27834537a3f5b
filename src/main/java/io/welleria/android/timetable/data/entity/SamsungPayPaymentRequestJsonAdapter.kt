/*
 * Reads and writes the one-key object holding token. fromJson fails if token is null or absent and
 * ignores other keys, and toJson writes only token.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SamsungPayPaymentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SamsungPayPaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(SamsungPayPaymentRequest)"

  override fun fromJson(reader: JsonReader): SamsungPayPaymentRequest {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          // A JSON null for token throws at once, before the rest of the object is read.
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop ends without ever seeing a token key, missingProperty is thrown instead of
    // building a request.
    return SamsungPayPaymentRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SamsungPayPaymentRequest?) {
    // Null input throws, so a caller that must write null wraps this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
