/*
 * Converts ExpressBenefitRequest to and from a JSON object with the keys exemptionCode,
 * validDateFrom and validDateTo. It uses a Moshi Long adapter for the first key and one shared
 * String adapter for both dates. fromJson reads keys in any order into nullable locals and builds
 * the object only after the closing brace is consumed, so every key must appear with a non-null
 * value. toJson writes the three keys back in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpressBenefitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExpressBenefitRequest>() {
  /**
   * The index of each key here fixes its branch number in fromJson: 0 is exemptionCode, 1 is
   * validDateFrom and 2 is validDateTo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exemptionCode", "validDateFrom",
      "validDateTo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "exemptionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validDateFrom")

  /**
   * Capacity 43 is the exact length of the three appended pieces (21 + 21 + 1), so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExpressBenefitRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExpressBenefitRequest {
    var exemptionCode: Long? = null
    var validDateFrom: String? = null
    var validDateTo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any key fails at once through unexpectedNull, and a key that appears twice
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
             exemptionCode = longAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("exemptionCode", "exemptionCode", reader)
        }
        1 -> {
             validDateFrom = stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("validDateFrom", "validDateFrom", reader)
        }
        2 -> {
             validDateTo = stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("validDateTo", "validDateTo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the loop. For
    // {"exemptionCode":5,"validDateFrom":"a"} the first two checks pass and missingProperty is
    // thrown for validDateTo.
    return ExpressBenefitRequest(
        exemptionCode = exemptionCode ?: throw Util.missingProperty("exemptionCode",
            "exemptionCode", reader),
        validDateFrom = validDateFrom ?: throw Util.missingProperty("validDateFrom",
            "validDateFrom", reader),
        validDateTo = validDateTo ?: throw Util.missingProperty("validDateTo", "validDateTo",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ExpressBenefitRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exemptionCode")
    longAdapter.toJson(writer, value_.exemptionCode)
    writer.name("validDateFrom")
    stringAdapter.toJson(writer, value_.validDateFrom)
    writer.name("validDateTo")
    stringAdapter.toJson(writer, value_.validDateTo)
    writer.endObject()
  }
}
