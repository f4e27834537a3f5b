/*
 * Serializes ClientFeeCalculation as a JSON object with the nullable int keys charge and profit,
 * and reads it back. During parsing a bit mask notes which keys were seen. When both were seen,
 * the primary constructor builds the result. When either was missing, a reflected constructor is
 * fetched once, cached for later calls, and invoked with the mask so the missing field keeps its
 * declared default.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnAmountResponse_ServiceReturnResponse_ClientFeeCalculationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation>() {
  /**
   * selectName returns 0 for charge and 1 for profit, which ties this order to the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "charge")

  /**
   * This field stays null until the first parse that has a missing key, and it is volatile so the
   * cached lookup is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation>? =
      null

  override fun toString(): String =
      "GeneratedJsonAdapter(ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation)"

  override fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation {
    var charge: Int? = null
    var profit: Int? = null
    // Starts with every bit set. Reading charge clears bit 0 and reading profit clears bit 1,
    // whether the value is a number or null.
    var mask0 = -1
    reader.beginObject()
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits are clear only after both keys were read. If only profit is sent, the mask is
    // 0xfffffffd, which does not match, so charge must come from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation(
          charge = charge,
          profit = profit
      )
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The lookup signature is both Int properties, the primitive int mask and the marker type,
        // in that order.
        localConstructorRef =
            ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(
          charge,
          profit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation?) {
    // A null value throws instead of writing JSON null.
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
