/*
 * Converts ReturnAmountResponse.ServiceReturnResponse to and from a JSON object with four nullable
 * fields: two fee-calculation objects, a BigDecimal amount and a list of Blank items. Each field
 * gets its own adapter from Moshi once per instance, so the Moshi instance must be able to supply
 * one for every one of these types, including BigDecimal. fromJson records in mask0 which names
 * appeared and chooses between the primary constructor and a cached reflective one. toJson always
 * emits all four names, in options order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.math.BigDecimal

class ReturnAmountResponse_ServiceReturnResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnAmountResponse.ServiceReturnResponse>() {
  @Volatile
  private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse>? = null

  /**
   * Positions 0 to 3 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentFeeCalculation", "amount",
      "blanks", "clientFeeCalculation")

  private val agentFeeCalculationAdapter:
      JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation> =
      moshi.adapter(ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation::class.java,
      emptySet(), "agentFeeCalculation")

  private val amountAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Built from the parameterized type List<Blank>, so each element is read and written with the
   * adapter Moshi resolves for Blank.
   */
  private val blanksAdapter:
      JsonAdapter<List<ReturnAmountResponse.ServiceReturnResponse.Blank>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReturnAmountResponse.ServiceReturnResponse.Blank::class.java), emptySet(), "blanks")

  private val clientFeeCalculationAdapter:
      JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation> =
      moshi.adapter(ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation::class.java,
      emptySet(), "clientFeeCalculation")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ReturnAmountResponse.ServiceReturnResponse")
      append(')') }

  override
      fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse {
    var agentFeeCalculation: ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation? = null
    var amount: BigDecimal? = null
    var blanks: List<ReturnAmountResponse.ServiceReturnResponse.Blank>? = null
    var clientFeeCalculation: ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation? =
        null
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
          // None of these four branches rejects a JSON null. The null is stored and the bit is
          // still cleared, so the class's default is not used for that field.
          agentFeeCalculation = agentFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          amount = amountAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          blanks = blanksAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          clientFeeCalculation = clientFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -16 means all four bits were cleared. For example, if only amount and blanks are present,
    // mask0 is -1 & ~2 & ~4 = -7; bits 0 and 3 stay set, so agentFeeCalculation and
    // clientFeeCalculation take their defaults through the reflective constructor.
    if (mask0 == -16) {
      return ReturnAmountResponse.ServiceReturnResponse(
        agentFeeCalculation = agentFeeCalculation,
        amount = amount,
        blanks = blanks,
        clientFeeCalculation = clientFeeCalculation
      )
    }
    // These parameter types must exactly match the class's default-arguments constructor: the four
    // property types, an int mask and the marker. If they do not match, getDeclaredConstructor
    // throws NoSuchMethodException.
    val localConstructor: Constructor<ReturnAmountResponse.ServiceReturnResponse> =
        this.constructorRef ?: ReturnAmountResponse.ServiceReturnResponse::class.java
        .getDeclaredConstructor(ReturnAmountResponse.ServiceReturnResponse.AgentFeeCalculation::class.java,
        BigDecimal::class.java, List::class.java,
        ReturnAmountResponse.ServiceReturnResponse.ClientFeeCalculation::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      agentFeeCalculation,
      amount,
      blanks,
      clientFeeCalculation,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentFeeCalculation")
    agentFeeCalculationAdapter.toJson(writer, value_.agentFeeCalculation)
    writer.name("amount")
    // Null properties are passed to the field adapters unchanged, so a null amount reaches
    // amountAdapter.
    amountAdapter.toJson(writer, value_.amount)
    writer.name("blanks")
    blanksAdapter.toJson(writer, value_.blanks)
    writer.name("clientFeeCalculation")
    clientFeeCalculationAdapter.toJson(writer, value_.clientFeeCalculation)
    writer.endObject()
  }
}
