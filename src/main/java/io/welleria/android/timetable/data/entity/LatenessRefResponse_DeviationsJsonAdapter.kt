/*
 * Converts Deviations to and from a JSON object with the keys data and deviationDTO, passing each
 * value to the adapter Moshi returns for that nested class. fromJson gathers both values into
 * nullable locals while reading keys in any order. It builds Deviations only after endObject, so a
 * missing or null key ends in an exception rather than a partial object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.entity.LatenessRefResponse.Deviations
import io.welleria.android.timetable.data.entity.LatenessRefResponse.Deviations.Data
import io.welleria.android.timetable.data.entity.LatenessRefResponse.Deviations.DeviationDto

class LatenessRefResponse_DeviationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Deviations>() {
  /**
   * Index 0 maps to data and 1 to deviationDTO, and the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "deviationDTO")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
      "data")

  private val deviationDtoAdapter: JsonAdapter<DeviationDto> =
      moshi.adapter(DeviationDto::class.java, emptySet(), "deviationDTO")

  /**
   * The capacity 52 equals the built text length: 21 for the prefix, 30 for
   * LatenessRefResponse.Deviations and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LatenessRefResponse.Deviations").append(')')
  }

  public override fun fromJson(reader: JsonReader): Deviations {
    var data_: Data? = null
    var deviationDTO: DeviationDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> deviationDTO = deviationDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviationDTO", "deviationDTO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Deviations(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        deviationDTO = deviationDTO ?: throw Util.missingProperty("deviationDTO", "deviationDTO",
            reader)
    )
  }

  /**
   * Always writes both keys with data first; a null Deviations throws here instead of being
   * written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, deviations: Deviations?) {
    if (deviations == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, deviations.data)
    writer.name("deviationDTO")
    deviationDtoAdapter.toJson(writer, deviations.deviationDTO)
    writer.endObject()
  }
}
