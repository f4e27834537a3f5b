/*
 * Converts `Payment` to and from JSON with keys "paymentUrl" and "backUrl". Two String adapters
 * from `Moshi` enforce the nullability split. "paymentUrl" must be present and non-null, and
 * either failure throws while reading. "backUrl" may be null or missing, and both cases give null.
 * Unknown keys are skipped, and `toJson` always writes both keys in that order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] для класса [Payment].
 */
class PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentUrl", "backUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backUrl")

  override fun toString(): String {
    return StringBuilder(29)
        .append("GeneratedJsonAdapter(")
        .append("Payment")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): Payment {
    reader.beginObject()
    var paymentUrl: String? = null
    var backUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here through `unexpectedNull`, before the object has been fully read.
        0 -> paymentUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentUrl",
            "paymentUrl", reader)
        1 -> backUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "paymentUrl" throws `missingProperty` only after the whole object is consumed.
    // Example: `{"backUrl":"x"}` reads fully, then fails here.
    return Payment(
        paymentUrl = paymentUrl ?: throw missingProperty("paymentUrl", "paymentUrl", reader),
        backUrl = backUrl
    )
  }

  /**
   * A null `Payment` throws rather than writing JSON null. `nullSafe()` adds null support.
   */
  override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentUrl")
    stringAdapter.toJson(writer, value_.paymentUrl)
    writer.name("backUrl")
    nullableStringAdapter.toJson(writer, value_.backUrl)
    writer.endObject()
  }
}
