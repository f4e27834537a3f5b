/*
 * Reads and writes ReturnAmountResponse, a JSON object with one nullable field,
 * serviceReturnResponse, and hands the nested object to the adapter Moshi supplies for
 * ReturnAmountResponse.ServiceReturnResponse. fromJson uses mask0 to tell a missing field from an
 * explicit null, and picks either the primary constructor or the cached reflective one on that
 * basis.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReturnAmountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnAmountResponse>() {
  @Volatile
  private var constructorRef: Constructor<ReturnAmountResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("serviceReturnResponse")

  private val serviceReturnResponseAdapter: JsonAdapter<ReturnAmountResponse.ServiceReturnResponse>
      = moshi.adapter(ReturnAmountResponse.ServiceReturnResponse::class.java, emptySet(),
      "serviceReturnResponse")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReturnAmountResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): ReturnAmountResponse {
    var serviceReturnResponse: ReturnAmountResponse.ServiceReturnResponse? = null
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
          // There is no null check. A JSON null is stored and still clears bit 0, so the result
          // holds null rather than the class's default.
          serviceReturnResponse = serviceReturnResponseAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared. For {} mask0 stays -1 and is passed to the reflective
    // constructor, so the default is used instead of the null placeholder.
    if (mask0 == -2) {
      return ReturnAmountResponse(
        serviceReturnResponse = serviceReturnResponse
      )
    }
    val localConstructor: Constructor<ReturnAmountResponse> = this.constructorRef
        ?: ReturnAmountResponse::class.java.getDeclaredConstructor(
        ReturnAmountResponse.ServiceReturnResponse::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
      serviceReturnResponse,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceReturnResponse")
    serviceReturnResponseAdapter.toJson(writer, value_.serviceReturnResponse)
    writer.endObject()
  }
}
