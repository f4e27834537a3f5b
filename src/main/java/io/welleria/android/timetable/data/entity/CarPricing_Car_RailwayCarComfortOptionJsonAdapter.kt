/*
 * Converts a RailwayCarComfortOption to and from a JSON object with one "key" field, using Moshi's
 * string adapter for the value. fromJson records in a bit mask whether "key" appeared. When it
 * did, the public constructor is called directly; otherwise a reflective constructor that takes
 * the mask is looked up once, cached in constructorRef and left to apply the default. toJson
 * always writes the field.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarPricing_Car_RailwayCarComfortOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarPricing.Car.RailwayCarComfortOption>() {
  /**
   * selectName returns index 0 of this list for "key" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<CarPricing.Car.RailwayCarComfortOption>? = null

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CarPricing.Car.RailwayCarComfortOption").append(')') }

  public override fun fromJson(reader: JsonReader): CarPricing.Car.RailwayCarComfortOption {
    var key: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null is passed on rather than replaced
          // by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared, as with {"key":"x"}, means every property was seen; {} leaves mask0 at
    // -1 and falls through to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CarPricing.Car.RailwayCarComfortOption(
          key = key
      )
    }
    // Some properties are missing: use the synthetic constructor so their default values apply.
    val localConstructor: Constructor<CarPricing.Car.RailwayCarComfortOption> =
        this.constructorRef ?: CarPricing.Car.RailwayCarComfortOption::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter, while mask0 tells the constructor which
    // arguments to default.
    return localConstructor.newInstance(key, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: CarPricing.Car.RailwayCarComfortOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
