/*
 * Converts ExpressGetBenefitsRequest to and from a JSON object with snils and birthDate keys,
 * reading and writing both through one Moshi String adapter. fromJson records in a bitmask which
 * keys arrived. When both did, it calls the plain constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection and caches that constructor in constructorRef
 * for later calls. toJson always writes both keys.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpressGetBenefitsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExpressGetBenefitsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("snils", "birthDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "snils")

  /**
   * Volatile so that a constructor looked up on one thread is visible to the others; concurrent
   * first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ExpressGetBenefitsRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ExpressGetBenefitsRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExpressGetBenefitsRequest {
    var snils: String? = null
    var birthDate: String? = null
    // Bits are cleared for each property read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             snils = stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("snils", "snils", reader)
             mask0 = mask0 and 1.inv()
        }
        1 -> {
             birthDate = stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
             mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, so this holds only when both keys were read.
    if (mask0 == -4) {
      // All properties were present, so the constructor can be called directly
      return ExpressGetBenefitsRequest(
          snils = snils as String,
          birthDate = birthDate as String
          )
    }
    // Otherwise the synthetic constructor fills in the defaults for the missing properties
    val localConstructor: Constructor<ExpressGetBenefitsRequest> = this.constructorRef
        ?: ExpressGetBenefitsRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: with only snils in the JSON, mask0 is -2 and bit 2 stays set, so birthDate takes
    // its empty-string default while snils keeps the value that was read.
    return localConstructor.newInstance(
        snils,
        birthDate,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: ExpressGetBenefitsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("snils")
    stringAdapter.toJson(writer, value_.snils)
    writer.name("birthDate")
    stringAdapter.toJson(writer, value_.birthDate)
    writer.endObject()
  }
}
