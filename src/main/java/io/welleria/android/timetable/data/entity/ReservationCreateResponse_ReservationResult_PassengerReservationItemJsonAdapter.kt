/*
 * Maps a single passenger reservation item to and from a JSON object with one string key,
 * "places", using a String adapter from the shared Moshi instance. While reading, it tracks in a
 * one-bit mask whether "places" was seen. It then picks either the direct constructor or the
 * cached default-argument constructor. Writing emits that key only.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link
 * ReservationCreateResponse.ReservationResult.PassengerReservationItem}
 *
 */
public class
ReservationCreateResponse_ReservationResult_PassengerReservationItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationCreateResponse.ReservationResult.PassengerReservationItem>() {

  private val options: JsonReader.Options = JsonReader.Options.of("places")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "places")

  @Volatile
  private var constructorRef:
      Constructor<ReservationCreateResponse.ReservationResult.PassengerReservationItem>? = null

  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("ReservationCreateResponse.ReservationResult.PassengerReservationItem")
      append(')') }

  public override
      fun fromJson(reader: JsonReader): ReservationCreateResponse.ReservationResult.PassengerReservationItem {
    var places: String? = null
    // Bit 0 is cleared once "places" has been read; otherwise its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than "places" gives -1 and is skipped along with its value, so extra fields
      // in the payload do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for places throws a JsonDataException that names the property;
          // only a missing key falls back to the default.
          places = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "places", reader)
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
    if (mask0 == 0x1.inv()) {
      return ReservationCreateResponse.ReservationResult.PassengerReservationItem(
          places as String
      )
    }
    val localConstructor:
        Constructor<ReservationCreateResponse.ReservationResult.PassengerReservationItem> =
        this.constructorRef ?: ReservationCreateResponse.ReservationResult.PassengerReservationItem::class.java
            .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // This line is reached only when places was absent. mask0 is still -1 and places is null, so
    // the constructor substitutes the default for that parameter. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(places, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationCreateResponse.ReservationResult.PassengerReservationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    stringAdapter.toJson(writer, value_.places)
    writer.endObject()
  }
}
