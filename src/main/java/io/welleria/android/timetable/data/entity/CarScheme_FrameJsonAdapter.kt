/*
 * Reads and writes CarScheme.Frame as a JSON object with integer height and width, both passed
 * through one Int adapter from Moshi. fromJson rejects an explicit null for either key and tracks
 * present keys in a bit mask. When a key is absent, it falls back to a cached reflected
 * constructor so that the key keeps its declared default.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarScheme_FrameJsonAdapter(moshi: Moshi) : JsonAdapter<CarScheme.Frame>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "height")

  @Volatile
  private var constructorRef: Constructor<CarScheme.Frame>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarScheme.Frame)"

  override fun fromJson(reader: JsonReader): CarScheme.Frame {
    // The starting 0 values are placeholders; a value takes effect only when its bit in mask0 is
    // cleared.
    var height: Int? = 0
    var width: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException naming the key, rather than leaving null
          // in a non-null Int.
          height = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("height", "height", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          width = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("width", "width", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both height and width were read, so the casts below cannot fail.
    if (mask0 == -4) {
      return CarScheme.Frame(
          height = height as Int,
          width = width as Int
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<CarScheme.Frame> = this.constructorRef
        ?: CarScheme.Frame::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With only width present the mask is -3, so the set bit 0 makes the constructor use the
    // default 0 for height.
    return localConstructor.newInstance(height, width, mask0, null)
  }

  /**
   * Both keys are always written; a null Frame throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CarScheme.Frame?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
