/*
 * Converts TravelEntity objects to and from JSON objects through Moshi, with one JSON key per
 * entity property. The constructor asks the supplied Moshi instance for one delegate adapter per
 * value type, and both fromJson and toJson reuse each delegate for every property of that type.
 * Reading walks the object's keys once and matches each one against a fixed options table by
 * index. It keeps the values in locals, then copies them onto a freshly constructed TravelEntity,
 * so keys that are absent keep the entity's own initial values. Writing emits every property in
 * the same alphabetical order as the table, and all fields are assigned once, in the constructor.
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
import java.math.BigDecimal

/**
 * moshi is a plain constructor parameter, not a property: it is read only while the field
 * initializers below resolve their delegate adapters, and it is not kept afterwards.
 */
class TravelEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelEntity>() {

  /**
   * selectName returns the position of the matched name in this table, and fromJson's when
   * branches are numbered by that position; for example, "cost" sits at index 10 and lands in
   * branch 10. Inserting, removing or reordering a name shifts every later index and routes values
   * into the wrong variables unless the branches are renumbered to match. Keys missing from this
   * table come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "arrivalStationHasExit",
      "arrivalStationHasExitAutoActivate",
      "arrivalStationHasWicket",
      "arrivalStationHasWicketAutoActivate",
      "arrivalStationId",
      "arrivalStationName",
      "arrivalTime",
      "canceled",
      "cancellationIsPossible",
      "comfort",
      "cost",
      "defaultDirection",
      "departureStationHasExitAutoActivate",
      "departureStationHasWicket",
      "departureStationHasWicketAutoActivate",
      "departureStationId",
      "departureStationName",
      "departureTime",
      "deviation",
      "deviationIsPossible",
      "exceptDates",
      "finishStationHasWicketNFC",
      "finishStationHasWicketQR",
      "finishStationId",
      "finishStationName",
      "finishTime",
      "hybrid",
      "id",
      "mcd",
      "motionMode",
      "onlyByDates",
      "platformAndWay",
      "routeId",
      "rzdTrainCategoryId",
      "scheduleId",
      "sevenThousandthCost",
      "sevenThousandthTrainNumber",
      "startStationHasWicketNFC",
      "startStationHasWicketQR",
      "startStationId",
      "startStationName",
      "startTime",
      "tariffId",
      "trainCategoryId",
      "trainNumber"
  )

  /**
   * One delegate serves every Boolean property. Boolean::class.java is the primitive boolean type,
   * so values read through it are never meant to be null. The trailing string is only the name
   * Moshi reports if the lookup fails, which is why it names just the first property using this
   * type; the same holds for the other adapters below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "arrivalStationHasExit")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "arrivalStationId")

  /**
   * Moshi's built-in String adapter reads a JSON null as null, which is why this delegate's type
   * is nullable and why the string properties that use it keep null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arrivalStationName")

  /**
   * Uses whatever adapter the Moshi instance supplies for LocalDateTime. Its result is stored even
   * when it is null, because all four time properties are nullable.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

  /**
   * The parameterized List<String> type makes Moshi resolve a collection adapter with String
   * elements rather than a raw List. The result may be null, so comfort can be cleared by a JSON
   * null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "comfort")

  /**
   * Shared by cost and sevenThousandthCost, and both of them reject a JSON null while reading.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cost")

  /**
   * Int::class.java resolves the primitive int adapter, which serves deviation, routeId and
   * rzdTrainCategoryId, all non-null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deviation")

  /**
   * Unlike comfort, this list type is non-null, so exceptDates and onlyByDates throw on an
   * explicit JSON null. Only the list itself is checked; the elements come from the LocalDate
   * adapter.
   */
  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
      "exceptDates")

  /**
   * javaObjectType requests the boxed Integer adapter, which Moshi makes null-safe, so mcd can
   * read a JSON null where intAdapter would not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mcd")

  /**
   * 34 is the exact final length: 21 characters for "GeneratedJsonAdapter(", 12 for "TravelEntity"
   * and 1 for ")", so the builder never has to grow.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TravelEntity").append(')') }

  /**
   * Expects the reader to be positioned at the start of an object, and beginObject throws
   * otherwise. Each key is matched, read through its delegate and held in a local. The entity is
   * built only after the whole object has been consumed, so a failure partway through throws
   * before any TravelEntity exists.
   */
  override fun fromJson(reader: JsonReader): TravelEntity {
    reader.beginObject()
    // For these non-null properties, a local that is still null after the loop can only mean the
    // key never appeared, because an explicit JSON null throws while reading. The copy step relies
    // on this to tell a missing key from a present one.
    var arrivalStationHasExit: Boolean? = null
    var arrivalStationHasExitAutoActivate: Boolean? = null
    var arrivalStationHasWicket: Boolean? = null
    var arrivalStationHasWicketAutoActivate: Boolean? = null
    var arrivalStationId: Long? = null
    var arrivalStationName: String? = null
    var arrivalTime: LocalDateTime? = null
    var canceled: Boolean? = null
    var cancellationIsPossible: Boolean? = null
    var comfort: List<String>? = null
    var cost: BigDecimal? = null
    var defaultDirection: Boolean? = null
    var departureStationHasExitAutoActivate: Boolean? = null
    var departureStationHasWicket: Boolean? = null
    var departureStationHasWicketAutoActivate: Boolean? = null
    var departureStationId: Long? = null
    var departureStationName: String? = null
    var departureTime: LocalDateTime? = null
    var deviation: Int? = null
    var deviationIsPossible: Boolean? = null
    var exceptDates: List<LocalDate>? = null
    var finishStationHasWicketNFC: Boolean? = null
    var finishStationHasWicketQR: Boolean? = null
    var finishStationId: Long? = null
    var finishStationName: String? = null
    var finishTime: LocalDateTime? = null
    var hybrid: Boolean? = null
    var id: Long? = null
    var mcd: Int? = null
    var motionMode: String? = null
    var onlyByDates: List<LocalDate>? = null
    var platformAndWay: String? = null
    var routeId: Int? = null
    var rzdTrainCategoryId: Int? = null
    var scheduleId: Long? = null
    var sevenThousandthCost: BigDecimal? = null
    var sevenThousandthTrainNumber: String? = null
    var startStationHasWicketNFC: Boolean? = null
    var startStationHasWicketQR: Boolean? = null
    var startStationId: Long? = null
    var startStationName: String? = null
    var startTime: LocalDateTime? = null
    var tariffId: Long? = null
    var trainCategoryId: Long? = null
    var trainNumber: String? = null
    // Flags for nullable properties: set when the key was present, even with a null value
    var arrivalStationNameSet: Int = 0
    var arrivalTimeSet: Int = 0
    var comfortSet: Int = 0
    var departureStationNameSet: Int = 0
    var departureTimeSet: Int = 0
    var finishStationNameSet: Int = 0
    var finishTimeSet: Int = 0
    var mcdSet: Int = 0
    var motionModeSet: Int = 0
    var platformAndWaySet: Int = 0
    var sevenThousandthTrainNumberSet: Int = 0
    var startStationNameSet: Int = 0
    var startTimeSet: Int = 0
    var trainNumberSet: Int = 0
    // Keys may arrive in any order. A repeated key overwrites the earlier local, so the last
    // occurrence wins. An empty object skips the loop entirely and yields an entity holding only
    // its initial values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For non-null properties, a null result becomes the exception built by
          // Util.unexpectedNull, which carries the property name, the JSON name and the reader
          // path, so the error points at the offending key. Both names are identical here because
          // no key is renamed.
          arrivalStationHasExit = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arrivalStationHasExit", "arrivalStationHasExit", reader)
        }
        1 -> {
          arrivalStationHasExitAutoActivate = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("arrivalStationHasExitAutoActivate",
              "arrivalStationHasExitAutoActivate", reader)
        }
        2 -> {
          arrivalStationHasWicket = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arrivalStationHasWicket", "arrivalStationHasWicket", reader)
        }
        3 -> {
          arrivalStationHasWicketAutoActivate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arrivalStationHasWicketAutoActivate",
              "arrivalStationHasWicketAutoActivate", reader)
        }
        4 -> {
          arrivalStationId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("arrivalStationId", "arrivalStationId", reader)
        }
        5 -> {
          // Nullable properties store the delegate's result, null included, and raise the flag so
          // that the copy step assigns the value even when it is null. For example,
          // "arrivalStationName": null replaces whatever TravelEntity() started with.
          arrivalStationName = nullableStringAdapter.fromJson(reader)
          arrivalStationNameSet = 1
        }
        6 -> {
          arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
          arrivalTimeSet = 1
        }
        7 -> {
          canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
              "canceled", reader)
        }
        8 -> {
          cancellationIsPossible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cancellationIsPossible", "cancellationIsPossible", reader)
        }
        9 -> {
          comfort = nullableListOfStringAdapter.fromJson(reader)
          comfortSet = 1
        }
        10 -> {
          cost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
              reader)
        }
        11 -> {
          defaultDirection = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultDirection", "defaultDirection", reader)
        }
        12 -> {
          departureStationHasExitAutoActivate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("departureStationHasExitAutoActivate",
              "departureStationHasExitAutoActivate", reader)
        }
        13 -> {
          departureStationHasWicket = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("departureStationHasWicket", "departureStationHasWicket", reader)
        }
        14 -> {
          departureStationHasWicketAutoActivate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("departureStationHasWicketAutoActivate",
              "departureStationHasWicketAutoActivate", reader)
        }
        15 -> {
          departureStationId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("departureStationId", "departureStationId", reader)
        }
        16 -> {
          departureStationName = nullableStringAdapter.fromJson(reader)
          departureStationNameSet = 1
        }
        17 -> {
          departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
          departureTimeSet = 1
        }
        18 -> {
          deviation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviation",
              "deviation", reader)
        }
        19 -> {
          deviationIsPossible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviationIsPossible", "deviationIsPossible", reader)
        }
        20 -> {
          // The list is taken whole; an empty JSON array gives an empty list, and that is assigned
          // like any other value.
          exceptDates = listOfLocalDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exceptDates", "exceptDates", reader)
        }
        21 -> {
          finishStationHasWicketNFC = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finishStationHasWicketNFC", "finishStationHasWicketNFC", reader)
        }
        22 -> {
          finishStationHasWicketQR = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finishStationHasWicketQR", "finishStationHasWicketQR", reader)
        }
        23 -> {
          finishStationId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finishStationId", "finishStationId", reader)
        }
        24 -> {
          finishStationName = nullableStringAdapter.fromJson(reader)
          finishStationNameSet = 1
        }
        25 -> {
          finishTime = nullableLocalDateTimeAdapter.fromJson(reader)
          finishTimeSet = 1
        }
        26 -> {
          hybrid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hybrid", "hybrid",
              reader)
        }
        27 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        28 -> {
          // mcd goes through the boxed adapter, so a JSON null arrives here as null rather than
          // failing inside the delegate, and the flag marks it as present.
          mcd = nullableIntAdapter.fromJson(reader)
          mcdSet = 1
        }
        29 -> {
          motionMode = nullableStringAdapter.fromJson(reader)
          motionModeSet = 1
        }
        30 -> {
          onlyByDates = listOfLocalDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("onlyByDates", "onlyByDates", reader)
        }
        31 -> {
          platformAndWay = nullableStringAdapter.fromJson(reader)
          platformAndWaySet = 1
        }
        32 -> {
          routeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId", "routeId",
              reader)
        }
        33 -> {
          rzdTrainCategoryId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rzdTrainCategoryId", "rzdTrainCategoryId", reader)
        }
        34 -> {
          scheduleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId",
              "scheduleId", reader)
        }
        35 -> {
          sevenThousandthCost = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sevenThousandthCost", "sevenThousandthCost", reader)
        }
        36 -> {
          sevenThousandthTrainNumber = nullableStringAdapter.fromJson(reader)
          sevenThousandthTrainNumberSet = 1
        }
        37 -> {
          startStationHasWicketNFC = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startStationHasWicketNFC", "startStationHasWicketNFC", reader)
        }
        38 -> {
          startStationHasWicketQR = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startStationHasWicketQR", "startStationHasWicketQR", reader)
        }
        39 -> {
          startStationId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startStationId", "startStationId", reader)
        }
        40 -> {
          startStationName = nullableStringAdapter.fromJson(reader)
          startStationNameSet = 1
        }
        41 -> {
          startTime = nullableLocalDateTimeAdapter.fromJson(reader)
          startTimeSet = 1
        }
        42 -> {
          tariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId",
              "tariffId", reader)
        }
        43 -> {
          trainCategoryId = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trainCategoryId", "trainCategoryId", reader)
        }
        44 -> {
          trainNumber = nullableStringAdapter.fromJson(reader)
          trainNumberSet = 1
        }
        -1 -> {
          // For a key not in the table, skipName and skipValue discard the name and its whole
          // value, nested objects or arrays included, so extra keys are tolerated. If the reader
          // was configured with failOnUnknown, skipName throws instead.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. This leaves the reader just past this object, which a caller
    // reading an enclosing array or object depends on.
    reader.endObject()
    // TravelEntity needs a no-argument constructor and mutable properties. The values that
    // constructor sets are the defaults for every key the JSON left out.
    val _result: TravelEntity = TravelEntity()
    _result.apply {
      // Elvis fallback: a local that is still null because its key was absent reassigns the
      // entity's current value, so a missing "arrivalStationHasExit" leaves whatever
      // TravelEntity() set.
      this.arrivalStationHasExit = arrivalStationHasExit ?: this.arrivalStationHasExit
      this.arrivalStationHasExitAutoActivate = arrivalStationHasExitAutoActivate ?:
          this.arrivalStationHasExitAutoActivate
      this.arrivalStationHasWicket = arrivalStationHasWicket ?: this.arrivalStationHasWicket
      this.arrivalStationHasWicketAutoActivate = arrivalStationHasWicketAutoActivate ?:
          this.arrivalStationHasWicketAutoActivate
      this.arrivalStationId = arrivalStationId ?: this.arrivalStationId
      // This is a flag check, not a null check. With "arrivalStationName": null the flag is 1 and
      // the property becomes null; with the key missing the flag stays 0 and the initial value
      // survives.
      if (arrivalStationNameSet != 0) this.arrivalStationName = arrivalStationName
      if (arrivalTimeSet != 0) this.arrivalTime = arrivalTime
      this.canceled = canceled ?: this.canceled
      this.cancellationIsPossible = cancellationIsPossible ?: this.cancellationIsPossible
      if (comfortSet != 0) this.comfort = comfort
      this.cost = cost ?: this.cost
      this.defaultDirection = defaultDirection ?: this.defaultDirection
      this.departureStationHasExitAutoActivate = departureStationHasExitAutoActivate ?:
          this.departureStationHasExitAutoActivate
      this.departureStationHasWicket = departureStationHasWicket ?: this.departureStationHasWicket
      this.departureStationHasWicketAutoActivate = departureStationHasWicketAutoActivate ?:
          this.departureStationHasWicketAutoActivate
      this.departureStationId = departureStationId ?: this.departureStationId
      if (departureStationNameSet != 0) this.departureStationName = departureStationName
      if (departureTimeSet != 0) this.departureTime = departureTime
      this.deviation = deviation ?: this.deviation
      this.deviationIsPossible = deviationIsPossible ?: this.deviationIsPossible
      // A null local here can only mean the key was absent, since an explicit null already threw
      // during reading, so a plain fallback is enough and no flag is needed.
      this.exceptDates = exceptDates ?: this.exceptDates
      this.finishStationHasWicketNFC = finishStationHasWicketNFC ?: this.finishStationHasWicketNFC
      this.finishStationHasWicketQR = finishStationHasWicketQR ?: this.finishStationHasWicketQR
      this.finishStationId = finishStationId ?: this.finishStationId
      if (finishStationNameSet != 0) this.finishStationName = finishStationName
      if (finishTimeSet != 0) this.finishTime = finishTime
      this.hybrid = hybrid ?: this.hybrid
      this.id = id ?: this.id
      if (mcdSet != 0) this.mcd = mcd
      if (motionModeSet != 0) this.motionMode = motionMode
      this.onlyByDates = onlyByDates ?: this.onlyByDates
      if (platformAndWaySet != 0) this.platformAndWay = platformAndWay
      this.routeId = routeId ?: this.routeId
      this.rzdTrainCategoryId = rzdTrainCategoryId ?: this.rzdTrainCategoryId
      this.scheduleId = scheduleId ?: this.scheduleId
      this.sevenThousandthCost = sevenThousandthCost ?: this.sevenThousandthCost
      if (sevenThousandthTrainNumberSet != 0) this.sevenThousandthTrainNumber = sevenThousandthTrainNumber
      this.startStationHasWicketNFC = startStationHasWicketNFC ?: this.startStationHasWicketNFC
      this.startStationHasWicketQR = startStationHasWicketQR ?: this.startStationHasWicketQR
      this.startStationId = startStationId ?: this.startStationId
      if (startStationNameSet != 0) this.startStationName = startStationName
      if (startTimeSet != 0) this.startTime = startTime
      this.tariffId = tariffId ?: this.tariffId
      this.trainCategoryId = trainCategoryId ?: this.trainCategoryId
      if (trainNumberSet != 0) this.trainNumber = trainNumber
    }
    return _result
  }

  /**
   * Writes value_ as a single JSON object holding every property. No property is skipped for being
   * unset, so every key in the table is written each time.
   */
  override fun toJson(writer: JsonWriter, value_: TravelEntity?) {
    // Null input is rejected here; a nullSafe() wrapper around this adapter handles null before
    // this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name() call must be followed by exactly one value written by a delegate before the next
    // name, or the writer throws. Keep each name-and-value pair together when editing.
    writer.beginObject()
    writer.name("arrivalStationHasExit")
    booleanAdapter.toJson(writer, value_.arrivalStationHasExit)
    writer.name("arrivalStationHasExitAutoActivate")
    booleanAdapter.toJson(writer, value_.arrivalStationHasExitAutoActivate)
    writer.name("arrivalStationHasWicket")
    booleanAdapter.toJson(writer, value_.arrivalStationHasWicket)
    writer.name("arrivalStationHasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.arrivalStationHasWicketAutoActivate)
    writer.name("arrivalStationId")
    longAdapter.toJson(writer, value_.arrivalStationId)
    writer.name("arrivalStationName")
    // Nullable properties reach the delegate as null. Moshi's JsonWriter then drops both the name
    // and the null unless serializeNulls is enabled, so by default such a key is missing from the
    // output and, when read back through fromJson, takes TravelEntity's initial value instead of
    // null.
    nullableStringAdapter.toJson(writer, value_.arrivalStationName)
    writer.name("arrivalTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalTime)
    writer.name("canceled")
    booleanAdapter.toJson(writer, value_.canceled)
    writer.name("cancellationIsPossible")
    booleanAdapter.toJson(writer, value_.cancellationIsPossible)
    writer.name("comfort")
    nullableListOfStringAdapter.toJson(writer, value_.comfort)
    writer.name("cost")
    bigDecimalAdapter.toJson(writer, value_.cost)
    writer.name("defaultDirection")
    booleanAdapter.toJson(writer, value_.defaultDirection)
    writer.name("departureStationHasExitAutoActivate")
    booleanAdapter.toJson(writer, value_.departureStationHasExitAutoActivate)
    writer.name("departureStationHasWicket")
    booleanAdapter.toJson(writer, value_.departureStationHasWicket)
    writer.name("departureStationHasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.departureStationHasWicketAutoActivate)
    writer.name("departureStationId")
    longAdapter.toJson(writer, value_.departureStationId)
    writer.name("departureStationName")
    nullableStringAdapter.toJson(writer, value_.departureStationName)
    writer.name("departureTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.departureTime)
    writer.name("deviation")
    intAdapter.toJson(writer, value_.deviation)
    writer.name("deviationIsPossible")
    booleanAdapter.toJson(writer, value_.deviationIsPossible)
    writer.name("exceptDates")
    listOfLocalDateAdapter.toJson(writer, value_.exceptDates)
    writer.name("finishStationHasWicketNFC")
    booleanAdapter.toJson(writer, value_.finishStationHasWicketNFC)
    writer.name("finishStationHasWicketQR")
    booleanAdapter.toJson(writer, value_.finishStationHasWicketQR)
    writer.name("finishStationId")
    longAdapter.toJson(writer, value_.finishStationId)
    writer.name("finishStationName")
    nullableStringAdapter.toJson(writer, value_.finishStationName)
    writer.name("finishTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.finishTime)
    writer.name("hybrid")
    booleanAdapter.toJson(writer, value_.hybrid)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("mcd")
    // mcd is written through the boxed Integer adapter, so a null mcd follows the same
    // serializeNulls rule as the nullable strings.
    nullableIntAdapter.toJson(writer, value_.mcd)
    writer.name("motionMode")
    nullableStringAdapter.toJson(writer, value_.motionMode)
    writer.name("onlyByDates")
    listOfLocalDateAdapter.toJson(writer, value_.onlyByDates)
    writer.name("platformAndWay")
    nullableStringAdapter.toJson(writer, value_.platformAndWay)
    writer.name("routeId")
    intAdapter.toJson(writer, value_.routeId)
    writer.name("rzdTrainCategoryId")
    intAdapter.toJson(writer, value_.rzdTrainCategoryId)
    writer.name("scheduleId")
    longAdapter.toJson(writer, value_.scheduleId)
    writer.name("sevenThousandthCost")
    bigDecimalAdapter.toJson(writer, value_.sevenThousandthCost)
    writer.name("sevenThousandthTrainNumber")
    nullableStringAdapter.toJson(writer, value_.sevenThousandthTrainNumber)
    writer.name("startStationHasWicketNFC")
    booleanAdapter.toJson(writer, value_.startStationHasWicketNFC)
    writer.name("startStationHasWicketQR")
    booleanAdapter.toJson(writer, value_.startStationHasWicketQR)
    writer.name("startStationId")
    longAdapter.toJson(writer, value_.startStationId)
    writer.name("startStationName")
    nullableStringAdapter.toJson(writer, value_.startStationName)
    writer.name("startTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("tariffId")
    longAdapter.toJson(writer, value_.tariffId)
    writer.name("trainCategoryId")
    longAdapter.toJson(writer, value_.trainCategoryId)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value_.trainNumber)
    // Closes the object. The keys written match the options table one for one, so output from
    // toJson reads back through fromJson key by key, apart from nulls dropped by the writer.
    writer.endObject()
  }
}
