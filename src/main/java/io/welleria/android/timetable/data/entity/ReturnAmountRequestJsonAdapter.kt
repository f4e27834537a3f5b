/*
 * Reads and writes a ReturnAmountRequest as a JSON object whose only recognised key,
 * "serviceReturnAmountRequest", is handed to the adapter Moshi provides for the nested request
 * class. fromJson records in mask0 whether that key was read. It then builds the object either
 * directly or through a reflectively loaded constructor that applies the Kotlin default. toJson
 * always writes the nested object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link ReturnAmountRequest}
 *
 */
public class ReturnAmountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("serviceReturnAmountRequest")

  /**
   * Resolved once, when this adapter is built, from the Moshi instance passed in, so the nested
   * type's own adapter handles orderItemBlankIds, checkDocumentNumber, orderItemId and
   * returnTarget.
   */
  private val serviceReturnAmountRequestAdapter:
      JsonAdapter<ReturnAmountRequest.ServiceReturnAmountRequest> =
      moshi.adapter(ReturnAmountRequest.ServiceReturnAmountRequest::class.java,
      emptySet(), "serviceReturnAmountRequest")

  @Volatile
  private var constructorRef: Constructor<ReturnAmountRequest>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReturnAmountRequest")
      append(')') }

  public override fun fromJson(reader: JsonReader): ReturnAmountRequest {
    var serviceReturnAmountRequest: ReturnAmountRequest.ServiceReturnAmountRequest? = null
    // Bit 0 is cleared once "serviceReturnAmountRequest" has been read; otherwise its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceReturnAmountRequest = serviceReturnAmountRequestAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("serviceReturnAmountRequest",
              "serviceReturnAmountRequest", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload containing the key clears bit 0 and gives -2, so this branch skips
    // reflection entirely.
    if (mask0 == 0x1.inv()) {
      return ReturnAmountRequest(
          serviceReturnAmountRequest as ReturnAmountRequest.ServiceReturnAmountRequest
      )
    }
    // Used only for payloads that lack the key; the reflective lookup runs once, and later calls
    // reuse constructorRef.
    val localConstructor: Constructor<ReturnAmountRequest> =
        this.constructorRef ?: ReturnAmountRequest::class.java
            .getDeclaredConstructor(ReturnAmountRequest.ServiceReturnAmountRequest::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(serviceReturnAmountRequest, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnAmountRequest?) {
    // Null values are rejected here; wrapping this adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceReturnAmountRequest")
    serviceReturnAmountRequestAdapter.toJson(writer, value_.serviceReturnAmountRequest)
    writer.endObject()
  }
}
