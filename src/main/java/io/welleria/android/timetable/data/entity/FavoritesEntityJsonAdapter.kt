/*
 * Converts FavoritesEntity to and from a JSON object with Moshi, delegating each field to a typed
 * adapter fetched once in the constructor. Reading matches keys against a fixed option table and
 * collects values in locals. It then copies them onto a fresh FavoritesEntity, so any key left out
 * keeps that entity's own default. Writing emits all nine keys in a fixed order. Four JSON keys
 * differ from the property names: station1 and station2 hold the from and to stations, and
 * station1Times and station2Times hold their time lists.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoritesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritesEntity>() {
  /**
   * The order of names here fixes the index that selectName returns in fromJson, so reordering or
   * inserting a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favoriteId", "station1", "fromStationId",
      "isForwardDirection", "position", "station1Times", "station2Times", "station2",
      "toStationId")

  /**
   * Shared by the three Long fields favoriteId, fromStationId and toStationId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "favoriteId")

  /**
   * Used for both station1 and station2, the only keys whose values may be JSON null.
   */
  private val nullableFavoriteStationEntityAdapter:
      JsonAdapter<FavoriteStationEntity?> = moshi.adapter(FavoriteStationEntity::class.java, emptySet(),
      "fromStation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isForwardDirection")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  /**
   * Reads and writes both time lists, station1Times and station2Times.
   */
  private val listOfStationTimeEntityAdapter:
      JsonAdapter<List<StationTimeEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StationTimeEntity::class.java), emptySet(), "stationFromTimes")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FavoritesEntity").append(')') }

  override fun fromJson(reader: JsonReader): FavoritesEntity {
    var favoriteId: Long? = null
    var fromStation: FavoriteStationEntity? = null
    var fromStationSet = false
    var fromStationId: Long? = null
    var isForwardDirection: Boolean? = null
    var position: Int? = null
    var stationFromTimes: List<StationTimeEntity>? = null
    var stationToTimes: List<StationTimeEntity>? = null
    var toStation: FavoriteStationEntity? = null
    var toStationSet = false
    var toStationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present key with a null value fails with unexpectedNull, while a missing key is
        // allowed and later keeps the entity default; a repeated key overwrites the earlier value.
        0 -> favoriteId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteId",
            "favoriteId", reader)
        // The flag records that the key appeared, so an explicit null can replace the default
        // station while an absent key leaves it alone.
        1 -> {
          fromStation = nullableFavoriteStationEntityAdapter.fromJson(reader)
          fromStationSet = true
        }
        2 -> fromStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStationId",
            "fromStationId", reader)
        3 -> isForwardDirection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isForwardDirection", "isForwardDirection", reader)
        4 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        // The error names both the property and its JSON key, because the two differ here.
        5 -> stationFromTimes = listOfStationTimeEntityAdapter.fromJson(reader) ?: throw
	            Util.unexpectedNull("stationFromTimes", "station1Times", reader)
        6 -> stationToTimes = listOfStationTimeEntityAdapter.fromJson(reader) ?: throw
	            Util.unexpectedNull("stationToTimes", "station2Times", reader)
        7 -> {
          toStation = nullableFavoriteStationEntityAdapter.fromJson(reader)
          toStationSet = true
        }
        8 -> toStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStationId",
            "toStationId", reader)
      }
    }
    reader.endObject()
    // For example, JSON holding only favoriteId 5 and station1 null yields favoriteId 5,
    // fromStation null and every other field at its constructor default.
    return FavoritesEntity().apply {
      this.favoriteId = favoriteId ?: this.favoriteId
      if (fromStationSet) {
        this.fromStation = fromStation
      }
      this.fromStationId = fromStationId ?: this.fromStationId
      this.isForwardDirection = isForwardDirection ?: this.isForwardDirection
      this.position = position ?: this.position
      this.stationFromTimes = stationFromTimes ?: this.stationFromTimes
      this.stationToTimes = stationToTimes ?: this.stationToTimes
      if (toStationSet) {
        this.toStation = toStation
      }
      this.toStationId = toStationId ?: this.toStationId
    }
  }

  override fun toJson(writer: JsonWriter, value_: FavoritesEntity?) {
    if (value_ == null) {
      // Callers that need a null entity written as JSON null must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("favoriteId")
    longAdapter.toJson(writer, value_.favoriteId)
    writer.name("station1")
    nullableFavoriteStationEntityAdapter.toJson(writer, value_.fromStation)
    writer.name("fromStationId")
    longAdapter.toJson(writer, value_.fromStationId)
    writer.name("isForwardDirection")
    booleanAdapter.toJson(writer, value_.isForwardDirection)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("station1Times")
    listOfStationTimeEntityAdapter.toJson(writer, value_.stationFromTimes)
    writer.name("station2Times")
    listOfStationTimeEntityAdapter.toJson(writer, value_.stationToTimes)
    writer.name("station2")
    nullableFavoriteStationEntityAdapter.toJson(writer, value_.toStation)
    writer.name("toStationId")
    longAdapter.toJson(writer, value_.toStationId)
    writer.endObject()
  }
}
