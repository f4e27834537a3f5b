/*
 * Converts LocalStation objects to and from JSON objects with Moshi, field by field. The
 * constructor gets one child adapter per value type from the Moshi instance, and fromJson and
 * toJson reuse them for every field of that type. fromJson matches each key against the options
 * table by index and collects the values into nullable locals. It builds LocalStation only after
 * the object has closed. toJson writes all fifteen keys in one fixed order.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class LocalStationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalStation>() {
  /**
   * The position of each key here is the index that selectName returns and that the when branches
   * in fromJson test. Inserting or reordering a key therefore means renumbering those branches;
   * for example, "expressId" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "hasWicket",
      "hasValidator", "isPassengerStation", "expressId", "directionName", "aliasId",
      "hasAvailableTicketTo", "isArtificial", "hasSchedules", "hasWicketAutoActivate",
      "hasWicketQR", "hasWicketNFC", "hasWicketExemptions", "hasExit")

  /**
   * One instance serves both name and directionName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Uses the primitive boolean type and is shared by the nine boolean fields that may not be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasWicket")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expressId")

  /**
   * Reads and writes aliasId as a list of boxed Int elements.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "aliasId")

  /**
   * The boxed Boolean type lets JSON null be read and written. It is used only for isArtificial
   * and hasSchedules, the two fields passed to LocalStation without a missing-key check.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isArtificial")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LocalStation").append(')') }

  public override fun fromJson(reader: JsonReader): LocalStation {
    // Each local stays null until its key is read, so null at the end means the key was absent.
    // For the two nullable fields, absence and JSON null both end as null.
    var name: String? = null
    var hasWicket: Boolean? = null
    var hasValidator: Boolean? = null
    var isPassengerStation: Boolean? = null
    var expressId: Long? = null
    var directionName: String? = null
    var aliasId: List<Int>? = null
    var hasAvailableTicketTo: Boolean? = null
    var isArtificial: Boolean? = null
    var hasSchedules: Boolean? = null
    var hasWicketAutoActivate: Boolean? = null
    var hasWicketQR: Boolean? = null
    var hasWicketNFC: Boolean? = null
    var hasWicketExemptions: Boolean? = null
    var hasExit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A required field given JSON null fails here at once with unexpectedNull, before the
        // missing-key checks below are reached.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> hasWicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasWicket",
            "hasWicket", reader)
        2 -> hasValidator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasValidator",
            "hasValidator", reader)
        3 -> isPassengerStation = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isPassengerStation", "isPassengerStation", reader)
        4 -> expressId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expressId",
            "expressId", reader)
        5 -> directionName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("directionName", "directionName", reader)
        6 -> aliasId = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliasId",
            "aliasId", reader)
        7 -> hasAvailableTicketTo = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasAvailableTicketTo", "hasAvailableTicketTo", reader)
        // There is no elvis here, so null is kept, as it is for hasSchedules.
        8 -> isArtificial = nullableBooleanAdapter.fromJson(reader)
        9 -> hasSchedules = nullableBooleanAdapter.fromJson(reader)
        10 -> hasWicketAutoActivate = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasWicketAutoActivate", "hasWicketAutoActivate", reader)
        11 -> hasWicketQR = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasWicketQR", "hasWicketQR", reader)
        12 -> hasWicketNFC = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasWicketNFC", "hasWicketNFC", reader)
        13 -> hasWicketExemptions = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasWicketExemptions", "hasWicketExemptions", reader)
        14 -> hasExit = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasExit", "hasExit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the listed order, so the error names the first absent required key;
    // for {"name":"A"} the exception names hasWicket.
    return LocalStation(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        hasWicket = hasWicket ?: throw Util.missingProperty("hasWicket", "hasWicket", reader),
        hasValidator = hasValidator ?: throw Util.missingProperty("hasValidator", "hasValidator",
            reader),
        isPassengerStation = isPassengerStation ?:
            throw Util.missingProperty("isPassengerStation", "isPassengerStation", reader),
        expressId = expressId ?: throw Util.missingProperty("expressId", "expressId", reader),
        directionName = directionName ?:
            throw Util.missingProperty("directionName", "directionName", reader),
        aliasId = aliasId ?: throw Util.missingProperty("aliasId", "aliasId", reader),
        hasAvailableTicketTo = hasAvailableTicketTo ?:
            throw Util.missingProperty("hasAvailableTicketTo", "hasAvailableTicketTo", reader),
        isArtificial = isArtificial,
        hasSchedules = hasSchedules,
        hasWicketAutoActivate = hasWicketAutoActivate ?:
            throw Util.missingProperty("hasWicketAutoActivate", "hasWicketAutoActivate", reader),
        hasWicketQR = hasWicketQR ?:
            throw Util.missingProperty("hasWicketQR", "hasWicketQR", reader),
        hasWicketNFC = hasWicketNFC ?:
            throw Util.missingProperty("hasWicketNFC", "hasWicketNFC", reader),
        hasWicketExemptions = hasWicketExemptions ?:
            throw Util.missingProperty("hasWicketExemptions", "hasWicketExemptions", reader),
        hasExit = hasExit ?: throw Util.missingProperty("hasExit", "hasExit", reader)
    )
  }

  /**
   * Accepts non-null input only; wrapping this adapter with nullSafe deals with null before this
   * method runs.
   */
  public override fun toJson(writer: JsonWriter, value_: LocalStation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, so this output read back by fromJson
    // supplies every required key.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("hasWicket")
    booleanAdapter.toJson(writer, value_.hasWicket)
    writer.name("hasValidator")
    booleanAdapter.toJson(writer, value_.hasValidator)
    writer.name("isPassengerStation")
    booleanAdapter.toJson(writer, value_.isPassengerStation)
    writer.name("expressId")
    longAdapter.toJson(writer, value_.expressId)
    writer.name("directionName")
    stringAdapter.toJson(writer, value_.directionName)
    writer.name("aliasId")
    listOfIntAdapter.toJson(writer, value_.aliasId)
    writer.name("hasAvailableTicketTo")
    booleanAdapter.toJson(writer, value_.hasAvailableTicketTo)
    writer.name("isArtificial")
    // The nullable adapter passes a null isArtificial or hasSchedules to the writer instead of
    // rejecting it.
    nullableBooleanAdapter.toJson(writer, value_.isArtificial)
    writer.name("hasSchedules")
    nullableBooleanAdapter.toJson(writer, value_.hasSchedules)
    writer.name("hasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.hasWicketAutoActivate)
    writer.name("hasWicketQR")
    booleanAdapter.toJson(writer, value_.hasWicketQR)
    writer.name("hasWicketNFC")
    booleanAdapter.toJson(writer, value_.hasWicketNFC)
    writer.name("hasWicketExemptions")
    booleanAdapter.toJson(writer, value_.hasWicketExemptions)
    writer.name("hasExit")
    booleanAdapter.toJson(writer, value_.hasExit)
    writer.endObject()
  }
}
