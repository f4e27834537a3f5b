/*
 * Converts AddFavoriteRequest to and from a JSON object with keys fromStationId and toStationId.
 * Both Long fields share one adapter. fromJson gathers the values into nullable locals and builds
 * the object only after endObject, throwing if either key is missing or null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFavoriteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddFavoriteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fromStationId", "toStationId")
  /**
   * One adapter serves both fields because they have the same type and no qualifier annotations.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "fromStationId")

  /**
   * 40 is 21 prefix characters plus 18 for the class name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddFavoriteRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddFavoriteRequest {
    var fromStationId: Long? = null
    var toStationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"toStationId":7,"extra":1,"fromStationId":3} yields from 3 and to 7, because key
      // order does not matter and extra is skipped.
      when (reader.selectName(options)) {
        0 -> fromStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStationId",
            "fromStationId", reader)
        1 -> toStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStationId",
            "toStationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddFavoriteRequest(
        fromStationId = fromStationId ?: throw Util.missingProperty("fromStationId", "fromStationId",
            reader),
        toStationId = toStationId ?: throw Util.missingProperty("toStationId", "toStationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddFavoriteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromStationId")
    longAdapter.toJson(writer, value_.fromStationId)
    writer.name("toStationId")
    longAdapter.toJson(writer, value_.toStationId)
    writer.endObject()
  }
}
