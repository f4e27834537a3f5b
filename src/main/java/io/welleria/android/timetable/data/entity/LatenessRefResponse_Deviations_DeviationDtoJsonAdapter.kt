/*
 * Converts between JSON objects and LatenessRefResponse.Deviations.DeviationDto with Moshi,
 * handing each field's value to a type adapter fetched from the Moshi instance at construction.
 * fromJson matches each name against a prebuilt options table by index, holds each value in a
 * nullable local, and skips unknown names. Once the object closes, it builds the DTO, failing if
 * any of the seven fields was absent. toJson writes the same seven names in a fixed order and
 * rejects a null value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class LatenessRefResponse_Deviations_DeviationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LatenessRefResponse.Deviations.DeviationDto>() {
  /**
   * Positions in this list are the case numbers in fromJson, so reordering names here means
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdDatetime",
      "deviation", "deviationDate", "isFinalStation", "nextStationId", "nextStationNpp", "tripId")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdDatetime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deviation")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "deviationDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFinalStation")

  /**
   * Used for nextStationId, nextStationNpp and tripId alike, since all three are Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "nextStationId")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("LatenessRefResponse.Deviations.DeviationDto").append(')')
  }

  override fun fromJson(reader: JsonReader): LatenessRefResponse.Deviations.DeviationDto {
    // Null here means the name has not been seen yet; a JSON null for a known name throws at once
    // rather than leaving the local null.
    var createdDatetime: LocalDateTime? = null
    var deviation: Int? = null
    var deviationDate: LocalDate? = null
    var isFinalStation: Boolean? = null
    var nextStationId: Long? = null
    var nextStationNpp: Long? = null
    var tripId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, or -1 for an unlisted name; if a name appears
      // twice, the later value overwrites the earlier.
      when (reader.selectName(options)) {
        0 -> createdDatetime = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdDatetime", "createdDatetime", reader)
        1 -> deviation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviation",
            "deviation", reader)
        2 -> deviationDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviationDate", "deviationDate", reader)
        3 -> isFinalStation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isFinalStation", "isFinalStation", reader)
        4 -> nextStationId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nextStationId", "nextStationId", reader)
        5 -> nextStationNpp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nextStationNpp", "nextStationNpp", reader)
        6 -> tripId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so the reader
          // lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null was missing from the input; e.g. an object without "tripId" throws a
    // missing-property error naming tripId even after the other six were read.
    return LatenessRefResponse.Deviations.DeviationDto(
        createdDatetime = createdDatetime ?: throw Util.missingProperty("createdDatetime",
            "createdDatetime", reader),
        deviation = deviation ?: throw Util.missingProperty("deviation", "deviation", reader),
        deviationDate = deviationDate ?: throw Util.missingProperty("deviationDate",
            "deviationDate", reader),
        isFinalStation = isFinalStation ?: throw Util.missingProperty("isFinalStation",
            "isFinalStation", reader),
        nextStationId = nextStationId ?: throw Util.missingProperty("nextStationId",
            "nextStationId", reader),
        nextStationNpp = nextStationNpp ?: throw Util.missingProperty("nextStationNpp",
            "nextStationNpp", reader),
        tripId = tripId ?: throw Util.missingProperty("tripId", "tripId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LatenessRefResponse.Deviations.DeviationDto?) {
    // Nullable values are meant to go through the nullSafe wrapper, which writes JSON null itself
    // without calling this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written on every call, in the same order as options, so output read back
    // by fromJson fills every field.
    writer.beginObject()
    writer.name("createdDatetime")
    localDateTimeAdapter.toJson(writer, value.createdDatetime)
    writer.name("deviation")
    intAdapter.toJson(writer, value.deviation)
    writer.name("deviationDate")
    localDateAdapter.toJson(writer, value.deviationDate)
    writer.name("isFinalStation")
    booleanAdapter.toJson(writer, value.isFinalStation)
    writer.name("nextStationId")
    longAdapter.toJson(writer, value.nextStationId)
    writer.name("nextStationNpp")
    longAdapter.toJson(writer, value.nextStationNpp)
    writer.name("tripId")
    longAdapter.toJson(writer, value.tripId)
    writer.endObject()
  }
}
