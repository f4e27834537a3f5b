/*
 * Converts FavoriteStationEntity to and from a JSON object of ten keys, with one Moshi adapter per
 * value type shared by every key of that type, such as one Boolean adapter for the six flags.
 * fromJson collects values into nullable locals, then creates an entity with its no-argument
 * constructor and overwrites only the properties the JSON supplied, so absent keys keep whatever
 * that constructor set. toJson writes all ten keys in the order of options.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteStationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteStationEntity>() {
  /**
   * The branch numbers in fromJson follow this order, from 0 for directions to 9 for
   * stationAliasIds, and unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("directions", "hasExit",
      "hasWicket", "hasWicketAutoActivate", "hasWicketExemptions", "hasWicketNFC", "hasWicketQR",
      "id", "name", "stationAliasIds")

  private val listOfDirectionEntityAdapter: JsonAdapter<List<DirectionEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DirectionEntity::class.java),
      emptySet(), "directions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasExit")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * name is the only nullable property here, so it gets a nullable adapter and a JSON null is
   * accepted rather than thrown.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Uses the boxed Long type because a List cannot hold primitive longs.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "stationAliasIds")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FavoriteStationEntity").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteStationEntity {
    var directions: List<DirectionEntity>? = null
    var hasExit: Boolean? = null
    var hasWicket: Boolean? = null
    var hasWicketAutoActivate: Boolean? = null
    var hasWicketExemptions: Boolean? = null
    var hasWicketNFC: Boolean? = null
    var hasWicketQR: Boolean? = null
    var id: Long? = null
    var name: String? = null
    // Tells an explicit "name": null apart from an absent name key, which the value of name alone
    // cannot do.
    var name_set = false
    var stationAliasIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Every non-null property rejects a JSON null with unexpectedNull, but no key is required,
      // so a missing key raises no error.
      when (reader.selectName(options)) {
        0 -> {
             directions = listOfDirectionEntityAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("directions", "directions", reader)
        }
        1 -> {
             hasExit = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasExit", "hasExit", reader)
        }
        2 -> {
             hasWicket = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasWicket", "hasWicket", reader)
        }
        3 -> {
             hasWicketAutoActivate = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasWicketAutoActivate", "hasWicketAutoActivate",
                     reader)
        }
        4 -> {
             hasWicketExemptions = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasWicketExemptions", "hasWicketExemptions", reader)
        }
        5 -> {
             hasWicketNFC = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasWicketNFC", "hasWicketNFC", reader)
        }
        6 -> {
             hasWicketQR = booleanAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("hasWicketQR", "hasWicketQR", reader)
        }
        7 -> {
             id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          name_set = true
        }
        9 -> {
             stationAliasIds = listOfLongAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("stationAliasIds", "stationAliasIds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A fresh entity supplies the defaults for absent keys, and the locals then replace them one
    // by one.
    val _result = FavoriteStationEntity()
    return _result.apply {
      // The elvis keeps the constructor's value when the key was absent, since for these keys a
      // null local can only mean absent.
      this.directions = directions ?: this.directions
      this.hasExit = hasExit ?: this.hasExit
      this.hasWicket = hasWicket ?: this.hasWicket
      this.hasWicketAutoActivate = hasWicketAutoActivate ?: this.hasWicketAutoActivate
      this.hasWicketExemptions = hasWicketExemptions ?: this.hasWicketExemptions
      this.hasWicketNFC = hasWicketNFC ?: this.hasWicketNFC
      this.hasWicketQR = hasWicketQR ?: this.hasWicketQR
      this.id = id ?: this.id
      // Example: {"name":null} sets name to null, while JSON with no name key leaves the
      // constructor's default in place.
      if (name_set) this.name = name
      this.stationAliasIds = stationAliasIds ?: this.stationAliasIds
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteStationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, each through the adapter that fromJson uses for
    // it.
    writer.beginObject()
    writer.name("directions")
    listOfDirectionEntityAdapter.toJson(writer, value_.directions)
    writer.name("hasExit")
    booleanAdapter.toJson(writer, value_.hasExit)
    writer.name("hasWicket")
    booleanAdapter.toJson(writer, value_.hasWicket)
    writer.name("hasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.hasWicketAutoActivate)
    writer.name("hasWicketExemptions")
    booleanAdapter.toJson(writer, value_.hasWicketExemptions)
    writer.name("hasWicketNFC")
    booleanAdapter.toJson(writer, value_.hasWicketNFC)
    writer.name("hasWicketQR")
    booleanAdapter.toJson(writer, value_.hasWicketQR)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("stationAliasIds")
    listOfLongAdapter.toJson(writer, value_.stationAliasIds)
    writer.endObject()
  }
}
