/*
 * Reads and writes LatenessRefResponse as a JSON object with the single key deviations. The nested
 * value goes through the Deviations adapter that the given Moshi instance supplies at
 * construction. fromJson walks the keys, keeps the matched value and skips the rest, then fails if
 * deviations never appeared; toJson writes the one key.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.entity.LatenessRefResponse.Deviations

class LatenessRefResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatenessRefResponse>() {
  /**
   * selectName returns this list's index, 0 for deviations, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviations")

  private val deviationsAdapter: JsonAdapter<Deviations> =
      moshi.adapter(Deviations::class.java, emptySet(), "deviations")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LatenessRefResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): LatenessRefResponse {
    var deviations: Deviations? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and a repeated deviations key overwrites the earlier
        // value, so the last one wins.
        0 -> deviations = deviationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviations", "deviations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatenessRefResponse(
        deviations = deviations ?: throw Util.missingProperty("deviations", "deviations", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: LatenessRefResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviations")
    deviationsAdapter.toJson(writer, response.deviations)
    writer.endObject()
  }
}
