/*
 * Reads and writes CarScheme as a JSON object with the keys frame and seats, handing each value to
 * a nested adapter obtained from Moshi. fromJson records in a bit mask which keys appeared. It
 * then calls the normal constructor if both appeared, or otherwise a reflected defaults
 * constructor that is looked up once and cached.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarSchemeJsonAdapter(moshi: Moshi) : JsonAdapter<CarScheme>() {
  /**
   * selectName returns a matched key's index in this order, so 0 means frame and 1 means seats.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("frame", "seats")

  private val nullableFrameAdapter: JsonAdapter<CarScheme.Frame?> =
      moshi.adapter<CarScheme.Frame?>(CarScheme.Frame::class.java, emptySet(), "frame")

  private val nullableListOfSeatAdapter: JsonAdapter<List<CarScheme.Seat>?> =
      moshi.adapter<List<CarScheme.Seat>?>(Types.newParameterizedType(List::class.java,
      CarScheme.Seat::class.java), emptySet(), "seats")

  /**
   * Volatile so a constructor cached by one thread is visible to others; if two threads race, the
   * reflective lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<CarScheme>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarScheme)"

  override fun fromJson(reader: JsonReader): CarScheme {
    var frame: CarScheme.Frame? = null
    var seats: List<CarScheme.Seat>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          frame = nullableFrameAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          seats = nullableListOfSeatAdapter.fromJson(reader)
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
    // -4 has only bits 0 and 1 cleared, meaning both keys appeared, even if their values were JSON
    // null.
    if (mask0 == -4) {
      return CarScheme(
          frame = frame,
          seats = seats
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<CarScheme> = this.constructorRef
        ?: CarScheme::class.java.getDeclaredConstructor(CarScheme.Frame::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With only seats present the mask is -2, so the set bit 0 tells the constructor to use the
    // declared default for frame.
    return localConstructor.newInstance(frame, seats, mask0, null)
  }

  /**
   * Both keys are always written in the same order; a null CarScheme throws instead of writing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CarScheme?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frame")
    nullableFrameAdapter.toJson(writer, value.frame)
    writer.name("seats")
    nullableListOfSeatAdapter.toJson(writer, value.seats)
    writer.endObject()
  }
}
