/*
 * Maps the Data record to and from a flat JSON object of five keys: two date-times, two longs and
 * a station name string. The adapter holds one nested adapter per value type rather than per key.
 * As a result, arrivalTime and departureTime share one LocalDateTime adapter, and latenessId and
 * trainNumber share one Long adapter. fromJson fills five nullable locals from keys in any order,
 * skips unknown keys, and builds Data only when all five are present.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.entity.LatenessRefResponse.Deviations.Data
import org.threeten.bp.LocalDateTime

class LatenessRefResponse_Deviations_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * Positions here are the branch numbers in fromJson: arrivalTime 0, departureTime 1, latenessId
   * 2, toStationName 3, trainNumber 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalTime", "departureTime",
      "latenessId", "toStationName", "trainNumber")

  /**
   * This adapter comes from the Moshi instance passed in, so the JSON text format of both
   * date-times is decided there, not in this class.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "latenessId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "toStationName")

  /**
   * The capacity 57 is 21 for the prefix, plus 35 for LatenessRefResponse.Deviations.Data, plus 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LatenessRefResponse.Deviations.Data").append(')')
  }

  public override fun fromJson(reader: JsonReader): Data {
    var arrivalTime: LocalDateTime? = null
    var departureTime: LocalDateTime? = null
    var latenessId: Long? = null
    var toStationName: String? = null
    var trainNumber: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> arrivalTime = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
        1 -> departureTime = localDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("departureTime", "departureTime", reader)
        2 -> latenessId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latenessId",
            "latenessId", reader)
        3 -> toStationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStationName",
            "toStationName", reader)
        4 -> trainNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainNumber",
            "trainNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both its property name and its JSON name. An object lacking
    // only trainNumber therefore still fails, even after every other field was read.
    return Data(
        arrivalTime = arrivalTime ?: throw Util.missingProperty("arrivalTime", "arrivalTime", reader),
        departureTime = departureTime ?: throw Util.missingProperty("departureTime", "departureTime",
            reader),
        latenessId = latenessId ?: throw Util.missingProperty("latenessId", "latenessId", reader),
        toStationName = toStationName ?: throw Util.missingProperty("toStationName", "toStationName",
            reader),
        trainNumber = trainNumber ?: throw Util.missingProperty("trainNumber", "trainNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, data: Data?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrivalTime")
    localDateTimeAdapter.toJson(writer, data.arrivalTime)
    writer.name("departureTime")
    localDateTimeAdapter.toJson(writer, data.departureTime)
    writer.name("latenessId")
    longAdapter.toJson(writer, data.latenessId)
    writer.name("toStationName")
    stringAdapter.toJson(writer, data.toStationName)
    writer.name("trainNumber")
    longAdapter.toJson(writer, data.trainNumber)
    writer.endObject()
  }
}
