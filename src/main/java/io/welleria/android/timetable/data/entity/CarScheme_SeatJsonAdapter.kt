/*
 * Reads and writes CarScheme.Seat as a JSON object with seven keys. One Int adapter is shared
 * across the five integer fields, with separate Boolean and String adapters for is_hide and title.
 * fromJson throws on an explicit null for any key and clears one mask bit per key read. It builds
 * the seat directly only when all seven keys appeared; otherwise a reflected constructor, cached
 * after first use, fills absent fields with their declared defaults. toJson writes every field in
 * the same key order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarScheme_SeatJsonAdapter(moshi: Moshi) : JsonAdapter<CarScheme.Seat>() {
  /**
   * Indices 0 to 6 follow this order and map to mask bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "is_hide", "rotate",
      "title", "width", "x", "y")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "height")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "is_hide")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Volatile so other threads see the cached constructor; a race only repeats the reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CarScheme.Seat>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarScheme.Seat)"

  override fun fromJson(reader: JsonReader): CarScheme.Seat {
    var height: Int? = 0
    var is_hide: Boolean? = false
    var rotate: Int? = 0
    // title starts null; on the direct path its bit is cleared, so the cast succeeds. Otherwise
    // the null is passed with a set bit and replaced by the declared default.
    var title: String? = null
    var width: Int? = 0
    var x: Int? = 0
    var y: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value; clearing its bit a second time changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
          height = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("height", "height", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          is_hide = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("is_hide", "is_hide", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          rotate = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rotate", "rotate", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          width = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          x = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("x", "x", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          y = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("y", "y", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 has exactly the low seven bits cleared, so every key was present.
    if (mask0 == -128) {
      return CarScheme.Seat(
          height = height as Int,
          is_hide = is_hide as Boolean,
          rotate = rotate as Int,
          title = title as String,
          width = width as Int,
          x = x as Int,
          y = y as Int
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<CarScheme.Seat> = this.constructorRef
        ?: CarScheme.Seat::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For JSON with only x and y, bits 0x20 and 0x40 are cleared, giving -97, so height, is_hide,
    // rotate, title and width take their declared defaults.
    return localConstructor.newInstance(height, is_hide, rotate, title, width, x, y, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CarScheme.Seat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("is_hide")
    booleanAdapter.toJson(writer, value.is_hide)
    writer.name("rotate")
    intAdapter.toJson(writer, value.rotate)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}
