/*
 * Reads and writes CashBackAddressEntity as a flat JSON object of thirteen string fields. fromJson
 * fills a fresh entity key by key and skips names it does not know. toJson always writes all
 * thirteen keys in the same order as options, passing each value through a single shared nullable
 * String adapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CashBackAddressEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CashBackAddressEntity>() {

  /**
   * The position of each name is the index that selectName returns and that fromJson's when
   * branches match, so a name added or moved here needs its branch changed to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area", "building", "city",
      "country", "district", "flat", "house", "houseIndex", "index", "latitude", "longitude",
      "region", "street")

  /**
   * One String adapter serves all thirteen fields, because every field has the same nullable
   * String type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "area")

  override fun fromJson(reader: JsonReader): CashBackAddressEntity {
    // The entity is created first with every field null, so keys missing from the JSON stay null.
    // If a key appears twice, the later value overwrites the earlier one.
    var addressEntity = CashBackAddressEntity()

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 to 12 for a known key and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> addressEntity.area = nullableStringAdapter.fromJson(reader)
        1 -> addressEntity.building = nullableStringAdapter.fromJson(reader)
        2 -> addressEntity.city = nullableStringAdapter.fromJson(reader)
        3 -> addressEntity.country = nullableStringAdapter.fromJson(reader)
        4 -> addressEntity.district = nullableStringAdapter.fromJson(reader)
        5 -> addressEntity.flat = nullableStringAdapter.fromJson(reader)
        6 -> addressEntity.house = nullableStringAdapter.fromJson(reader)
        7 -> addressEntity.houseIndex = nullableStringAdapter.fromJson(reader)
        8 -> addressEntity.index = nullableStringAdapter.fromJson(reader)
        9 -> addressEntity.latitude = nullableStringAdapter.fromJson(reader)
        10 -> addressEntity.longitude = nullableStringAdapter.fromJson(reader)
        11 -> addressEntity.region = nullableStringAdapter.fromJson(reader)
        12 -> addressEntity.street = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    return addressEntity
  }

  /**
   * Null is rejected instead of written; callers that need null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, addressEntity: CashBackAddressEntity?) {
    if (addressEntity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("area")
    nullableStringAdapter.toJson(writer, addressEntity.area)

    writer.name("building")
    nullableStringAdapter.toJson(writer, addressEntity.building)

    writer.name("city")
    nullableStringAdapter.toJson(writer, addressEntity.city)

    writer.name("country")
    nullableStringAdapter.toJson(writer, addressEntity.country)

    writer.name("district")
    nullableStringAdapter.toJson(writer, addressEntity.district)

    writer.name("flat")
    nullableStringAdapter.toJson(writer, addressEntity.flat)

    writer.name("house")
    nullableStringAdapter.toJson(writer, addressEntity.house)

    writer.name("houseIndex")
    nullableStringAdapter.toJson(writer, addressEntity.houseIndex)

    writer.name("index")
    nullableStringAdapter.toJson(writer, addressEntity.index)

    writer.name("latitude")
    nullableStringAdapter.toJson(writer, addressEntity.latitude)

    writer.name("longitude")
    nullableStringAdapter.toJson(writer, addressEntity.longitude)

    writer.name("region")
    nullableStringAdapter.toJson(writer, addressEntity.region)

    writer.name("street")
    nullableStringAdapter.toJson(writer, addressEntity.street)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CashBackAddressEntity").append(')')
  }
}
