/*
 * Converts VatRateValue to and from a JSON object with the nullable int keys rate and value.
 * fromJson marks each key it meets in a bit mask. It uses the plain constructor only when both
 * keys came, and otherwise a cached reflective constructor that lets Kotlin defaults fill whatever
 * was absent. toJson writes both keys, rate first.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnAmountResponse_ServiceReturnResponse_Blank_VatRateValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue>() {
  /**
   * Index 0 is rate and index 1 is value, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "value")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rate")

  /**
   * The defaults path caches the constructor here on first use, and every later call on this
   * adapter reuses it.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue)"

  override fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue {
    var rate: Int? = null
    var value: Int? = null
    // Bit 0 tracks rate and bit 1 tracks value, and a bit is cleared even when the key's value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          value = nullableIntAdapter.fromJson(reader)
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
    // 0xfffffffc has bits 0 and 1 clear, which means both keys were read. If only rate is present,
    // the mask stays 0xfffffffe, so value falls back to its default through the constructor below.
    if (mask0 == 0xfffffffc.toInt()) {
      return ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue(
          rate = rate,
          value = value
      )
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        localConstructorRef =
            ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // The trailing null fills the marker parameter, and the mask tells Kotlin which arguments to
      // drop in favour of defaults.
      return localConstructorRef.newInstance(
          rate,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue?) {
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
