/*
 * Converts the ReservationResult part of a reservation-create response between JSON and objects
 * through Moshi. fromJson walks the object's keys and hands the "passengers" array to a list
 * adapter taken from the shared Moshi instance. It records in a one-bit mask whether that key
 * appeared. toJson writes the same single key back through that list adapter. The reflective
 * default-argument constructor is looked up only when first needed and is then cached in
 * constructorRef.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link ReservationCreateResponse.ReservationResult}
 *
 */
public class ReservationCreateResponse_ReservationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationCreateResponse.ReservationResult>() {

  /**
   * selectName uses these options: index 0 means "passengers", and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passengers")

  private val listOfPassengerReservationItemAdapter:
      JsonAdapter<List<ReservationCreateResponse.ReservationResult.PassengerReservationItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReservationCreateResponse.ReservationResult.PassengerReservationItem::class.java),
      emptySet(), "passengers")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; two threads racing may
   * both look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationCreateResponse.ReservationResult>? = null

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ReservationCreateResponse.ReservationResult")
      append(')') }

  public override fun fromJson(reader: JsonReader): ReservationCreateResponse.ReservationResult {
    var passengers: List<ReservationCreateResponse.ReservationResult.PassengerReservationItem>? =
        null
    // Bit 0 is cleared once "passengers" has been read; otherwise its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of leaving passengers null; a repeated key overwrites
          // the earlier list.
          passengers = listOfPassengerReservationItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("passengers", "passengers", reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was present, mask0 went from -1 to -2, which equals 0x1.inv(), so the plain
    // constructor is enough.
    if (mask0 == 0x1.inv()) {
      return ReservationCreateResponse.ReservationResult(
          passengers as List<ReservationCreateResponse.ReservationResult.PassengerReservationItem>
      )
    }
    // When the key was absent, mask0 stays -1, and its set bit 0 tells Kotlin's synthetic
    // constructor to replace the null argument with the declared default.
    val localConstructor: Constructor<ReservationCreateResponse.ReservationResult> =
        this.constructorRef ?: ReservationCreateResponse.ReservationResult::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(passengers, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationCreateResponse.ReservationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    listOfPassengerReservationItemAdapter.toJson(writer, value_.passengers)
    writer.endObject()
  }
}
