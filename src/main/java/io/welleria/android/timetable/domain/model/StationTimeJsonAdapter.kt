/*
 * Reads and writes StationTime as a two-key JSON object through Moshi, reusing a LocalDateTime
 * adapter and a Long adapter that are resolved once in the constructor. fromJson collects values
 * in any order, skips unknown keys and builds the object after the JSON object closes, while
 * toJson writes both keys back.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.LocalDateTime

class StationTimeJsonAdapter(moshi: Moshi) : JsonAdapter<StationTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time",
      "trainCategoryId")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "trainCategoryId")

  /**
   * 33 matches the length of the appended text.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("StationTime").append(')')
  }

  /**
   * time may be absent or null and then stays null. trainCategoryId must be present and non-null:
   * a JSON null throws unexpectedNull while reading, and an absent key throws missingProperty
   * after endObject.
   */
  override fun fromJson(reader: JsonReader): StationTime {
    var time: LocalDateTime? = null
    var trainCategoryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = nullableLocalDateTimeAdapter.fromJson(reader)
        1 -> trainCategoryId = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("trainCategoryId", "trainCategoryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StationTime(
        time = time,
        trainCategoryId = trainCategoryId ?: throw missingProperty("trainCategoryId",
            "trainCategoryId", reader)
    )
  }

  /**
   * time is written through the nullable adapter even when it is null, while a null StationTime
   * throws instead.
   */
  override fun toJson(writer: JsonWriter, time: StationTime?) {
    if (time == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    nullableLocalDateTimeAdapter.toJson(writer, time.time)
    writer.name("trainCategoryId")
    longAdapter.toJson(writer, time.trainCategoryId)
    writer.endObject()
  }
}
