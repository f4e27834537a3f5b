/*
 * Converts StationModel to and from a JSON object with Moshi, handing each property to a typed
 * adapter that is resolved once in the constructor. fromJson reads keys in any order into local
 * nullable variables. It matches names through the shared options table and records in a bit mask
 * which of the two list properties arrived. After the object closes it calls either the primary
 * constructor or, when a list was absent, a reflective constructor that takes the mask so defaults
 * fill the gaps. toJson writes all twelve keys in a fixed order, and the only state kept between
 * calls is the cached constructor.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class StationModelJsonAdapter(moshi: Moshi) : JsonAdapter<StationModel>() {
  /**
   * selectName returns the index of a key in this list, or -1 for any other key, so the order here
   * must match the branch numbers in fromJson.
   */
  private val options = JsonReader.Options.of("id", "name", "hasWicket", "hasWicketNFC",
      "hasValidator", "hasAvailableTicketTo", "directions", "stationAliasIds",
      "hasWicketAutoActivate", "hasWicketQR", "hasExit", "hasWicketsExemptions")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * name is the only property read without a null check, so a JSON null and an absent key both
   * leave it null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * One adapter serves all eight Boolean properties, for reading and writing alike.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasWicket")

  private val listOfDirectionModelAdapter: JsonAdapter<List<DirectionModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DirectionModel::class.java),
      emptySet(), "directions")

  /**
   * Long::class.javaObjectType asks for boxed Long elements, since list entries cannot be
   * primitives.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "stationAliasIds")

  @Volatile
  private var constructorRef: Constructor<StationModel>? = null

  /**
   * A repeated key overwrites the earlier value. A JSON null for any non-null property throws at
   * once through unexpectedNull, before the missing-property checks run.
   */
  override fun fromJson(reader: JsonReader): StationModel {
    // All bits start set, so every defaultable parameter counts as absent until its key is read;
    // only bits 6 and 7 are ever cleared.
    var mask0 = -1
    var id: Long? = null
    var name: String? = null
    var hasWicket: Boolean? = null
    var hasWicketNFC: Boolean? = null
    var hasValidator: Boolean? = null
    var hasAvailableTicketTo: Boolean? = null
    var directions: List<DirectionModel>? = null
    var stationAliasIds: List<Long>? = null
    var hasWicketAutoActivate: Boolean? = null
    var hasWicketQR: Boolean? = null
    var hasExit: Boolean? = null
    var hasWicketsExemptions: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> hasWicket = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasWicket",
            "hasWicket", reader)
        3 -> hasWicketNFC = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasWicketNFC",
            "hasWicketNFC", reader)
        4 -> hasValidator = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasValidator",
            "hasValidator", reader)
        5 -> hasAvailableTicketTo =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasAvailableTicketTo",
                "hasAvailableTicketTo", reader)
        6 -> {
          directions =
              listOfDirectionModelAdapter.fromJson(reader) ?: throw unexpectedNull("directions",
                  "directions", reader)
          // Clear bit 6: "directions" was present.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          stationAliasIds =
              listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull("stationAliasIds",
                  "stationAliasIds", reader)
          // Clear bit 7: "stationAliasIds" was present.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> hasWicketAutoActivate =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasWicketAutoActivate",
                "hasWicketAutoActivate", reader)
        9 -> hasWicketQR = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasWicketQR",
            "hasWicketQR", reader)
        10 -> hasExit = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasExit",
            "hasExit", reader)
        11 -> hasWicketsExemptions =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasWicketsExemptions",
                "hasWicketsExemptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 6 and 7 from -1 gives exactly 0xffffff3f, so this branch runs only when both
    // lists were read. With only directions present the mask is 0xffffffbf and the else branch
    // runs. In both branches a missing required key throws missingProperty.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with default values were present; use the primary constructor.
      return StationModel(
          id = id ?: throw missingProperty("id", "id", reader),
          name = name,
          hasWicket = hasWicket ?: throw missingProperty("hasWicket", "hasWicket", reader),
          hasWicketNFC = hasWicketNFC ?: throw missingProperty("hasWicketNFC", "hasWicketNFC",
              reader),
          hasValidator = hasValidator ?: throw missingProperty("hasValidator", "hasValidator",
              reader),
          hasAvailableTicketTo = hasAvailableTicketTo ?: throw
              missingProperty("hasAvailableTicketTo", "hasAvailableTicketTo", reader),
          directions = directions as List<DirectionModel>,
          stationAliasIds = stationAliasIds as List<Long>,
          hasWicketAutoActivate = hasWicketAutoActivate ?: throw missingProperty("hasWicketAutoActivate",
              "hasWicketAutoActivate", reader),
          hasWicketQR = hasWicketQR ?: throw missingProperty("hasWicketQR", "hasWicketQR", reader),
          hasExit = hasExit ?: throw missingProperty("hasExit", "hasExit", reader),
          hasWicketsExemptions = hasWicketsExemptions ?:
              throw missingProperty("hasWicketsExemptions", "hasWicketsExemptions", reader)
      )
    } else {
      // Some defaults are missing; call the synthetic constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StationModel> = this.constructorRef ?:
          StationModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the declared parameter order. An absent list is passed as null, and its
      // set bit in mask0 tells the constructor to use that parameter's default instead; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          name,
          hasWicket ?: throw missingProperty("hasWicket", "hasWicket", reader),
          hasWicketNFC ?: throw missingProperty("hasWicketNFC", "hasWicketNFC", reader),
          hasValidator ?: throw missingProperty("hasValidator", "hasValidator", reader),
          hasAvailableTicketTo ?: throw missingProperty("hasAvailableTicketTo",
              "hasAvailableTicketTo", reader),
          directions,
          stationAliasIds,
          hasWicketAutoActivate ?: throw missingProperty("hasWicketAutoActivate",
              "hasWicketAutoActivate", reader),
          hasWicketQR ?: throw missingProperty("hasWicketQR", "hasWicketQR", reader),
          hasExit ?: throw missingProperty("hasExit", "hasExit", reader),
          hasWicketsExemptions ?: throw missingProperty("hasWicketsExemptions",
              "hasWicketsExemptions", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null. Keys are written in the same order as
   * options, and name is written even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: StationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("hasWicket")
    booleanAdapter.toJson(writer, value_.hasWicket)
    writer.name("hasWicketNFC")
    booleanAdapter.toJson(writer, value_.hasWicketNFC)
    writer.name("hasValidator")
    booleanAdapter.toJson(writer, value_.hasValidator)
    writer.name("hasAvailableTicketTo")
    booleanAdapter.toJson(writer, value_.hasAvailableTicketTo)
    writer.name("directions")
    listOfDirectionModelAdapter.toJson(writer, value_.directions)
    writer.name("stationAliasIds")
    listOfLongAdapter.toJson(writer, value_.stationAliasIds)
    writer.name("hasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.hasWicketAutoActivate)
    writer.name("hasWicketQR")
    booleanAdapter.toJson(writer, value_.hasWicketQR)
    writer.name("hasExit")
    booleanAdapter.toJson(writer, value_.hasExit)
    writer.name("hasWicketsExemptions")
    booleanAdapter.toJson(writer, value_.hasWicketsExemptions)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the appended text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("StationModel").append(')')
  }
}
