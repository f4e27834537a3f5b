/*
 * Converts ActivationStatusRequest to and from a JSON object with keys ticketId and
 * activationType. fromJson matches each key by its index in options and collects the values into
 * nullable locals. It builds the object only after endObject, so both keys are required and
 * neither may be null. toJson writes both keys in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "activationType")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ticketId")

  private val activationTypeAdapter: JsonAdapter<ActivationStatusRequest.ActivationType> = moshi.adapter(ActivationStatusRequest.ActivationType::class.java, emptySet(),
      "activationType")

  /**
   * Capacity 45 is the exact length: 21 characters for the prefix with its parenthesis, 23 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ActivationStatusRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ActivationStatusRequest {
    var ticketId: Long? = null
    var activationType: ActivationStatusRequest.ActivationType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for a listed key and -1 for any other; a repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticketId",
            reader)
        // Moshi's enum adapter accepts only the constant names QR and NFC; any other string fails
        // with a JsonDataException.
        1 -> activationType = activationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "activationType", "activationType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivationStatusRequest(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
        activationType = activationType ?: throw Util.missingProperty("activationType",
            "activationType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivationStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketId")
    longAdapter.toJson(writer, value_.ticketId)
    writer.name("activationType")
    activationTypeAdapter.toJson(writer, value_.activationType)
    writer.endObject()
  }
}
