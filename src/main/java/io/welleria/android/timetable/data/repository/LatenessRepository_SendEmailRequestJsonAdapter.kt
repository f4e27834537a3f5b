/*
 * Converts LatenessRepository.SendEmailRequest to and from a JSON object with the fields "id" and
 * "email". Reading matches each field name against a prebuilt options table and decodes the value
 * with the matching Long or String adapter. It skips unknown fields and throws when a field is
 * null or absent. Writing emits both fields in a fixed order and rejects a null request.
 */
package io.welleria.android.timetable.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "PublicApiImplicitType", "RemoveRedundantQualifierName",
    "DEPRECATION")
public class LatenessRepository_SendEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatenessRepository.SendEmailRequest>() {
  /**
   * The order here sets the indices that selectName returns: 0 for "id", 1 for "email", and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "email")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): LatenessRepository.SendEmailRequest {
    var id: Long? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known field throws at once; if a name appears twice, the
        // later value wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Both fields are checked only after the whole object is read. For example, {"id":5} reaches
    // here with email still null and throws missingProperty for "email".
    reader.endObject()
    return LatenessRepository.SendEmailRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LatenessRepository.SendEmailRequest?):
      Unit {
    // Nullable values must go through a nullSafe wrapper, since this adapter never writes JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes "id" before "email".
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(")
      append("LatenessRepository.SendEmailRequest")
      append(')')
    }
}
