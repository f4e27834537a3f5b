/*
 * Reads and writes ActivationStatusResponse as a JSON object with keys activatedBy and showAds.
 * Both fields share one nullable string adapter. Unlike the request adapters, nothing here throws
 * for a missing key or a JSON null: either case simply leaves that field null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivationStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activatedBy", "showAds")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activatedBy")

  /**
   * 46 is the exact length of the string built here.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivationStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActivationStatusResponse {
    var activatedBy: String? = null
    var showAds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both end up as null here; a repeated key keeps its last
        // value.
        0 -> activatedBy = nullableStringAdapter.fromJson(reader)
        1 -> showAds = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivationStatusResponse(
        activatedBy = activatedBy,
        showAds = showAds
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivationStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activatedBy")
    nullableStringAdapter.toJson(writer, value_.activatedBy)
    writer.name("showAds")
    nullableStringAdapter.toJson(writer, value_.showAds)
    writer.endObject()
  }
}
