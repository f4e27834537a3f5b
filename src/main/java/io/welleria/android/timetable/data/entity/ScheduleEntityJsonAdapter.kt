/*
 * Converts ScheduleEntity to and from JSON objects with Moshi. It uses one delegate adapter per
 * property type, each resolved once from the Moshi instance in the constructor. fromJson walks the
 * object's keys and matches each one by index against a fixed name table. It reads each value into
 * a local through the matching delegate, and only after the object ends copies those locals onto a
 * new ScheduleEntity. Required properties reject a null value; nullable ones record whether their
 * key was seen, so an explicit null overwrites the initial value while an absent key leaves it.
 * toJson writes all seventeen properties back through the same delegates under the same keys.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ScheduleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEntity>() {
  /**
   * Key table whose positions are the values selectName returns, so "canceled" is 0 and
   * "trainNumber" is 16; inserting or reordering a name shifts every later index, and the when
   * branches in fromJson must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canceled",
      "cancellationIsPossible", "exceptDates", "finishStation", "finishStationId", "finishTime",
      "id", "motionMode", "onlyByDates", "routeId", "startStation", "startStationId", "startTime",
      "stations", "trainCategory", "trainCategoryId", "trainNumber")

  /**
   * Resolved once and shared by canceled and cancellationIsPossible for both reading and writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canceled")

  /**
   * One list adapter serves both exceptDates and onlyByDates.
   */
  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate?>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LocalDate::class.java),
      emptySet(), "exceptDates")

  /**
   * Shared by finishStation and startStation.
   */
  private val nullableStationEntityAdapter: JsonAdapter<StationEntity?> =
      moshi.adapter(StationEntity::class.java, emptySet(), "finishStation")

  /**
   * Boxed Long type, so JSON null comes back as null; shared by finishStationId, startStationId
   * and trainCategoryId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "finishStationId")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "finishTime")

  /**
   * Primitive long adapter for id; a null result makes fromJson throw.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by motionMode and trainNumber.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "motionMode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "routeId")

  private val listOfScheduleStationEntityAdapter: JsonAdapter<List<ScheduleStationEntity>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ScheduleStationEntity::class.java), emptySet(), "stations")

  private val nullableTrainCategoryEntityAdapter: JsonAdapter<TrainCategoryEntity?> =
      moshi.adapter(TrainCategoryEntity::class.java, emptySet(), "trainCategory")

  /**
   * The capacity 36 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScheduleEntity").append(')')
  }

  /**
   * Reads one JSON object starting at its opening brace. If a key repeats, the later value wins,
   * because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): ScheduleEntity {
    // Locals start as null, so after the loop a null on a required property can only mean its key
    // never appeared.
    var canceled: Boolean? = null
    var cancellationIsPossible: Boolean? = null
    var exceptDates: List<LocalDate?>? = null
    var finishStation: StationEntity? = null
    var finishStationId: Long? = null
    var finishTime: LocalDateTime? = null
    var id: Long? = null
    var motionMode: String? = null
    var onlyByDates: List<LocalDate?>? = null
    var routeId: Int? = null
    var startStation: StationEntity? = null
    var startStationId: Long? = null
    var startTime: LocalDateTime? = null
    var stations: List<ScheduleStationEntity>? = null
    var trainCategory: TrainCategoryEntity? = null
    var trainCategoryId: Long? = null
    var trainNumber: String? = null
    // Seen flags for nullable properties, where a null local cannot tell an absent key from an
    // explicit JSON null.
    var finishStationSet: Boolean = false
    var finishStationIdSet: Boolean = false
    var finishTimeSet: Boolean = false
    var motionModeSet: Boolean = false
    var startStationSet: Boolean = false
    var startStationIdSet: Boolean = false
    var startTimeSet: Boolean = false
    var trainCategorySet: Boolean = false
    var trainCategoryIdSet: Boolean = false
    var trainNumberSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required property: a null value throws the JsonDataException built by
        // Util.unexpectedNull, which carries the property name and the reader path, instead of
        // storing null.
        0 -> canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
            "canceled", reader)
        1 -> cancellationIsPossible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cancellationIsPossible", "cancellationIsPossible", reader)
        2 -> exceptDates = listOfLocalDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("exceptDates", "exceptDates", reader)
        // Nullable property: any value, null included, is stored and marked as seen.
        3 -> {
          finishStation = nullableStationEntityAdapter.fromJson(reader)
          finishStationSet = true
        }
        4 -> {
          finishStationId = nullableLongAdapter.fromJson(reader)
          finishStationIdSet = true
        }
        5 -> {
          finishTime = nullableLocalDateTimeAdapter.fromJson(reader)
          finishTimeSet = true
        }
        6 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> {
          motionMode = nullableStringAdapter.fromJson(reader)
          motionModeSet = true
        }
        8 -> onlyByDates = listOfLocalDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onlyByDates", "onlyByDates", reader)
        9 -> routeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("routeId", "routeId", reader)
        10 -> {
          startStation = nullableStationEntityAdapter.fromJson(reader)
          startStationSet = true
        }
        11 -> {
          startStationId = nullableLongAdapter.fromJson(reader)
          startStationIdSet = true
        }
        12 -> {
          startTime = nullableLocalDateTimeAdapter.fromJson(reader)
          startTimeSet = true
        }
        13 -> stations = listOfScheduleStationEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stations", "stations", reader)
        14 -> {
          trainCategory = nullableTrainCategoryEntityAdapter.fromJson(reader)
          trainCategorySet = true
        }
        15 -> {
          trainCategoryId = nullableLongAdapter.fromJson(reader)
          trainCategoryIdSet = true
        }
        16 -> {
          trainNumber = nullableStringAdapter.fromJson(reader)
          trainNumberSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array whole, so an unknown key with a structured
          // value still leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starts from the no-argument constructor, so every property whose key was absent keeps the
    // value that constructor gives it.
    val result = ScheduleEntity()
    // For a required property a null local means the key was absent; for example, JSON without
    // "canceled" leaves result.canceled at its initial value.
    result.canceled = canceled ?: result.canceled
    result.cancellationIsPossible = cancellationIsPossible ?: result.cancellationIsPossible
    result.exceptDates = exceptDates ?: result.exceptDates
    // Assigned only when the key was seen: {"finishStation": null} sets it to null, while omitting
    // the key keeps the initial value.
    if (finishStationSet) {
      result.finishStation = finishStation
    }
    if (finishStationIdSet) {
      result.finishStationId = finishStationId
    }
    if (finishTimeSet) {
      result.finishTime = finishTime
    }
    result.id = id ?: result.id
    if (motionModeSet) {
      result.motionMode = motionMode
    }
    result.onlyByDates = onlyByDates ?: result.onlyByDates
    result.routeId = routeId ?: result.routeId
    if (startStationSet) {
      result.startStation = startStation
    }
    if (startStationIdSet) {
      result.startStationId = startStationId
    }
    if (startTimeSet) {
      result.startTime = startTime
    }
    result.stations = stations ?: result.stations
    if (trainCategorySet) {
      result.trainCategory = trainCategory
    }
    if (trainCategoryIdSet) {
      result.trainCategoryId = trainCategoryId
    }
    if (trainNumberSet) {
      result.trainNumber = trainNumber
    }
    return result
  }

  /**
   * Writes every property under the keys fromJson reads, in table order. Whether null-valued
   * nullable properties appear as null or are dropped depends on the writer's serializeNulls
   * setting. A null entity throws rather than being written.
   */
  override fun toJson(writer: JsonWriter, value_: ScheduleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canceled")
    booleanAdapter.toJson(writer, value_.canceled)
    writer.name("cancellationIsPossible")
    booleanAdapter.toJson(writer, value_.cancellationIsPossible)
    writer.name("exceptDates")
    listOfLocalDateAdapter.toJson(writer, value_.exceptDates)
    writer.name("finishStation")
    nullableStationEntityAdapter.toJson(writer, value_.finishStation)
    writer.name("finishStationId")
    nullableLongAdapter.toJson(writer, value_.finishStationId)
    writer.name("finishTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.finishTime)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("motionMode")
    nullableStringAdapter.toJson(writer, value_.motionMode)
    writer.name("onlyByDates")
    listOfLocalDateAdapter.toJson(writer, value_.onlyByDates)
    writer.name("routeId")
    intAdapter.toJson(writer, value_.routeId)
    writer.name("startStation")
    nullableStationEntityAdapter.toJson(writer, value_.startStation)
    writer.name("startStationId")
    nullableLongAdapter.toJson(writer, value_.startStationId)
    writer.name("startTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("stations")
    listOfScheduleStationEntityAdapter.toJson(writer, value_.stations)
    writer.name("trainCategory")
    nullableTrainCategoryEntityAdapter.toJson(writer, value_.trainCategory)
    writer.name("trainCategoryId")
    nullableLongAdapter.toJson(writer, value_.trainCategoryId)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value_.trainNumber)
    writer.endObject()
  }
}
