/*
 * Converts `Passenger`, whose only JSON key is "passengerType", to and from JSON. When the key is
 * present, `fromJson` calls the primary constructor. When it is absent, a bit mask makes Kotlin's
 * default-arguments constructor apply the declared default instead. That constructor is found by
 * reflection once and cached for later calls.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] для класса [Passenger].
 */
class PassengerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Passenger>() {
  @Volatile
  private var constructorRef: Constructor<Passenger>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("passengerType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "passengerType")

  override fun toString(): String {
    return StringBuilder(31)
        .append("GeneratedJsonAdapter(")
        .append("Passenger")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): Passenger {
    reader.beginObject()
    var passengerType: String? = null
    // Bit 0 is cleared once passengerType has been read; otherwise its default value is used.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          passengerType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means only bit 0 was cleared, so the key was present, even with a null value, and the
    // value read is passed as is.
    if (mask0 == -2) {
      return Passenger(
          passengerType = passengerType
      )
    }
    // The lookup signature is the String parameter, an int mask and the marker type that Kotlin's
    // default-arguments constructor takes.
    val localConstructor: Constructor<Passenger> = this.constructorRef
        ?: Passenger::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Here `mask0` is still -1, so bit 0 is set. Example: for `{}` the constructor ignores the
    // null `passengerType` and uses `Passenger`'s own default.
    return localConstructor.newInstance(passengerType, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Passenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengerType")
    nullableStringAdapter.toJson(writer, value_.passengerType)
    writer.endObject()
  }
}
