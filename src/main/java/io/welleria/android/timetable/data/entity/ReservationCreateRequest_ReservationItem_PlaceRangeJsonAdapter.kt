/*
 * Reads and writes one PlaceRange as a JSON object with two integer properties, from and to.
 * fromJson tracks which of the two it saw in a bit mask. When both are present, it calls the
 * primary constructor. Otherwise it calls the reflectively found defaults constructor, which uses
 * the mask to fill in defaults. toJson writes from and then to.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationCreateRequest_ReservationItem_PlaceRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCreateRequest.ReservationItem.PlaceRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One Int adapter serves both properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "from")

  @Volatile
  private var constructorRef:
      Constructor<ReservationCreateRequest.ReservationItem.PlaceRange>? = null

  override fun fromJson(reader: JsonReader): ReservationCreateRequest.ReservationItem.PlaceRange {
    // from and to start at 0 instead of null so they can be passed to the synthetic constructor's
    // primitive int parameters when absent.
    var from: Int? = 0
    var mask = -1
    var to: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Properties other than from and to are consumed and dropped.
          reader.skipName()
          reader.skipValue()
          continue

        }
        0 -> {
          from = intAdapter.fromJson(reader)
          if (from == null) {
            // An explicit null throws a JsonDataException instead of triggering a default.
            throw Util.unexpectedNull("from", "from", reader)
          }
          mask = mask and 0x0001.inv()
        }
        1 -> {
          to = intAdapter.fromJson(reader)
          if (to == null) {
            throw Util.unexpectedNull("to", "to", reader)
          }
          mask = mask and 0x0002.inv()
        }
      }
    }
    reader.endObject()
    // Both low bits clear means both properties were read. For example, {"from":3} leaves
    // 0xfffffffd, so to is taken from its default.
    if (mask == 0xfffffffc.toInt()) {
      return ReservationCreateRequest.ReservationItem.PlaceRange(from as Int, to as Int)
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults by mask.
      val localConstructor: Constructor<ReservationCreateRequest.ReservationItem.PlaceRange> =
          this.constructorRef ?:
              ReservationCreateRequest.ReservationItem.PlaceRange::class.java.getDeclaredConstructor(
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order is the two values, then the mask, then null for the
      // DefaultConstructorMarker. An empty object passes mask -1, so both values come from
      // defaults.
      return localConstructor.newInstance(from, to, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: ReservationCreateRequest.ReservationItem.PlaceRange?) {
    // This adapter refuses null values, so nullable fields need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    intAdapter.toJson(writer, value_.from)
    writer.name("to")
    intAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(73) {
      append("GeneratedJsonAdapter(").append("ReservationCreateRequest.ReservationItem.PlaceRange")
          .append(')')
    }
  }
}
