/*
 * Converts ScheduleStationEntity to and from JSON objects with Moshi, using the same scheme as the
 * schedule adapter. Delegate adapters are resolved once in the constructor, keys are matched by
 * index into a name table, and values are read into locals before being copied onto a new
 * instance. The properties canceled, deviationIsPossible, id and skip reject null and fall back to
 * their defaults when absent. The other five are nullable and use seen flags to let an explicit
 * null through. toJson writes all nine properties.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class ScheduleStationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleStationEntity>() {
  /**
   * Indices 0 to 8 follow this alphabetical order, not the declaration order in
   * ScheduleStationEntity; for example "id" is 5 and "station" is 7, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalTime", "canceled",
      "departureTime", "deviation", "deviationIsPossible", "id", "skip", "station", "stationId")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

  /**
   * Shared by canceled, deviationIsPossible and skip.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canceled")

  /**
   * Boxed Int type, so deviation can be read and written as JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deviation")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStationEntityAdapter: JsonAdapter<StationEntity?> =
      moshi.adapter(StationEntity::class.java, emptySet(), "station")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "stationId")

  /**
   * 43 is 21 characters for "GeneratedJsonAdapter(", 21 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ScheduleStationEntity").append(')')
  }

  /**
   * Reads one object starting at its opening brace; a repeated key keeps its last value, and any
   * key outside the table is skipped together with its value.
   */
  override fun fromJson(reader: JsonReader): ScheduleStationEntity {
    var arrivalTime: LocalDateTime? = null
    var canceled: Boolean? = null
    var departureTime: LocalDateTime? = null
    var deviation: Int? = null
    var deviationIsPossible: Boolean? = null
    var id: Long? = null
    var skip: Boolean? = null
    var station: StationEntity? = null
    var stationId: Long? = null
    // Seen flags for the five nullable properties separate an explicit null from an absent key.
    var arrivalTimeSet: Boolean = false
    var departureTimeSet: Boolean = false
    var deviationSet: Boolean = false
    var stationSet: Boolean = false
    var stationIdSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
          arrivalTimeSet = true
        }
        // A null value throws a JsonDataException naming canceled and the reader path.
        1 -> canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
            "canceled", reader)
        2 -> {
          departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
          departureTimeSet = true
        }
        3 -> {
          deviation = nullableIntAdapter.fromJson(reader)
          deviationSet = true
        }
        4 -> deviationIsPossible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviationIsPossible", "deviationIsPossible", reader)
        5 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> skip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip", "skip",
            reader)
        7 -> {
          station = nullableStationEntityAdapter.fromJson(reader)
          stationSet = true
        }
        8 -> {
          stationId = nullableLongAdapter.fromJson(reader)
          stationIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep the defaults declared in ScheduleStationEntity: id 0, the three flags
    // false, and the nullable properties null.
    val result = ScheduleStationEntity()
    if (arrivalTimeSet) {
      result.arrivalTime = arrivalTime
    }
    result.canceled = canceled ?: result.canceled
    if (departureTimeSet) {
      result.departureTime = departureTime
    }
    // For example, {"deviation": null} sets deviation to null and {"deviation": 3} sets it to 3,
    // while a missing deviation key leaves the null default.
    if (deviationSet) {
      result.deviation = deviation
    }
    result.deviationIsPossible = deviationIsPossible ?: result.deviationIsPossible
    result.id = id ?: result.id
    result.skip = skip ?: result.skip
    if (stationSet) {
      result.station = station
    }
    if (stationIdSet) {
      result.stationId = stationId
    }
    return result
  }

  /**
   * Writes all nine keys in table order. Null-valued nullable properties are kept or dropped
   * according to the writer's serializeNulls setting, and a null entity throws.
   */
  override fun toJson(writer: JsonWriter, value_: ScheduleStationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrivalTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalTime)
    writer.name("canceled")
    booleanAdapter.toJson(writer, value_.canceled)
    writer.name("departureTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.departureTime)
    writer.name("deviation")
    nullableIntAdapter.toJson(writer, value_.deviation)
    writer.name("deviationIsPossible")
    booleanAdapter.toJson(writer, value_.deviationIsPossible)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("skip")
    booleanAdapter.toJson(writer, value_.skip)
    writer.name("station")
    nullableStationEntityAdapter.toJson(writer, value_.station)
    writer.name("stationId")
    nullableLongAdapter.toJson(writer, value_.stationId)
    writer.endObject()
  }
}
