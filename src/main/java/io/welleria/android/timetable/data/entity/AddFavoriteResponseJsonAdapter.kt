/*
 * Converts AddFavoriteResponse to and from a JSON object with keys id, fromStationId and
 * toStationId, all read through one Long adapter. fromJson maps each key to its options index and
 * stores the values in nullable locals, checking them only after endObject. All three keys are
 * therefore required and none may be null. toJson writes them in that same order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFavoriteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fromStationId",
      "toStationId")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * 41 is the exact length of the string built here.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AddFavoriteResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AddFavoriteResponse {
    var id: Long? = null
    var fromStationId: Long? = null
    var toStationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails at once with unexpectedNull, while an absent id fails later in
        // missingProperty; both raise JsonDataException.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fromStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStationId",
            "fromStationId", reader)
        2 -> toStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStationId",
            "toStationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"fromStationId":3} reads without error but throws here because toStationId
    // is missing.
    return AddFavoriteResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fromStationId = fromStationId ?: throw Util.missingProperty("fromStationId", "fromStationId",
            reader),
        toStationId = toStationId ?: throw Util.missingProperty("toStationId", "toStationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddFavoriteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("fromStationId")
    longAdapter.toJson(writer, value_.fromStationId)
    writer.name("toStationId")
    longAdapter.toJson(writer, value_.toStationId)
    writer.endObject()
  }
}
