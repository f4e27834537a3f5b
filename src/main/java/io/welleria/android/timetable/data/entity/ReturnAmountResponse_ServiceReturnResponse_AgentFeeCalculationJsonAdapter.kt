/*
 * Reads and writes ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation as a JSON object
 * with two nullable integers, charge and profit, both handled by one boxed Int adapter. fromJson
 * records in mask0 which of the two appeared. It uses the primary constructor only when both did,
 * and otherwise a cached reflective constructor that fills the rest with the class's defaults.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReturnAmountResponse_ServiceReturnResponse_AgentFeeCalculationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation>() {
  @Volatile
  private var constructorRef:
      Constructor<ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("charge", "profit")

  /**
   * Built for the boxed Integer type, so a JSON null reads as null. One instance serves both
   * fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "charge")

  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation")
      append(')') }

  override
      fun fromJson(reader: JsonReader):
      ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation {
    var charge: Int? = null
    var profit: Int? = null
    // Each cleared bit marks a property that was read; set bits keep their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // {"charge": null} stores null and clears bit 0, whereas an absent charge keeps its
          // default.
          charge = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          profit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared. For example, {"profit": 7} leaves mask0 at -1 & ~2
    // = -3, so charge gets its default through the reflective constructor.
    if (mask0 == -4) {
      return ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation(
        charge = charge,
        profit = profit
      )
    }
    val localConstructor: Constructor<ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation> =
        this.constructorRef ?: ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation::class.java
        .getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      charge,
      profit,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation?) {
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
