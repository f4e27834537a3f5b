/*
 * Reads and writes one ReservationItem as a JSON object with eleven named properties, using Moshi
 * adapters for the nested values. fromJson reads the properties in any order and records which
 * ones it has seen in a bit mask. When all eleven are present, it calls the primary constructor
 * directly. Otherwise it looks up Kotlin's synthetic defaults constructor by reflection, passing
 * the mask so that defaults fill in the missing properties. toJson writes all eleven properties in
 * a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationCreateRequest_ReservationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCreateRequest.ReservationItem>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches and mask
   * bits below depend on it. Reordering or inserting a name means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carNumber", "carType",
      "departureDate", "destinationCode", "index", "originCode", "passengers", "placeRange",
      "serviceClass", "setElectronicRegistration", "trainNumber")

  /**
   * This adapter is shared by all seven String properties. Like the other helper adapters, it is
   * resolved once when this adapter is built and then reused.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  /**
   * Built from the parameterized type List<Passenger>, so Moshi delegates each element to whatever
   * adapter it resolves for Passenger.
   */
  private val listOfPassengerAdapter: JsonAdapter<List<ReservationCreateRequest.ReservationItem.Passenger>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ReservationCreateRequest.ReservationItem.Passenger::class.java), emptySet(), "passengers")

  private val placeRangeAdapter:
      JsonAdapter<ReservationCreateRequest.ReservationItem.PlaceRange> =
      moshi.adapter(ReservationCreateRequest.ReservationItem.PlaceRange::class.java,
      emptySet(), "placeRange")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "setElectronicRegistration")

  /**
   * Caches the reflective constructor lookup. Two threads racing here may both look it up, but
   * both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef:
      Constructor<ReservationCreateRequest.ReservationItem>? = null

  override fun fromJson(reader: JsonReader): ReservationCreateRequest.ReservationItem {
    // These start as 0 and false, not null, because the synthetic constructor takes primitive int
    // and boolean parameters. Passing null for a primitive would fail even when the value is about
    // to be replaced by a default.
    var index_: Int? = 0
    var setElectronicRegistration: Boolean? = false
    // All bits start set, and each property read clears its own bit, from 0x0001 for carNumber up
    // to 0x0400 for trainNumber. A bit still set means "absent, use the default".
    var mask = -1
    var carNumber: String? = null
    var carType: String? = null
    var departureDate: String? = null
    var destinationCode: String? = null
    var originCode: String? = null
    var passengers: List<ReservationCreateRequest.ReservationItem.Passenger>? = null
    var placeRange: ReservationCreateRequest.ReservationItem.PlaceRange? = null
    var serviceClass: String? = null
    var trainNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the property's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown properties are consumed and ignored, so extra server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
          continue

        }
        0 -> {
          carNumber = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected with a JsonDataException, unlike an absent key. A
          // repeated key overwrites the earlier value and clears an already-cleared bit.
          if (carNumber == null) {
            throw Util.unexpectedNull("carNumber", "carNumber", reader)
          }
          mask = mask and 0x0001.inv()
        }
        1 -> {
          carType = stringAdapter.fromJson(reader)
          if (carType == null) {
            throw Util.unexpectedNull("carType", "carType", reader)
          }
          mask = mask and 0x0002.inv()
        }
        2 -> {
          departureDate = stringAdapter.fromJson(reader)
          if (departureDate == null) {
            throw Util.unexpectedNull("departureDate", "departureDate", reader)
          }
          mask = mask and 0x0004.inv()
        }
        3 -> {
          destinationCode = stringAdapter.fromJson(reader)
          if (destinationCode == null) {
            throw Util.unexpectedNull("destinationCode", "destinationCode", reader)
          }
          mask = mask and 0x0008.inv()
        }
        4 -> {
          index_ = intAdapter.fromJson(reader)
          if (index_ == null) {
            throw Util.unexpectedNull("index", "index", reader)
          }
          mask = mask and 0x0010.inv()
        }
        5 -> {
          originCode = stringAdapter.fromJson(reader)
          if (originCode == null) {
            throw Util.unexpectedNull("originCode", "originCode", reader)
          }
          mask = mask and 0x0020.inv()
        }
        6 -> {
          passengers = listOfPassengerAdapter.fromJson(reader)
          if (passengers == null) {
            throw Util.unexpectedNull("passengers", "passengers", reader)
          }
          mask = mask and 0x0040.inv()
        }
        7 -> {
          placeRange = placeRangeAdapter.fromJson(reader)
          if (placeRange == null) {
            throw Util.unexpectedNull("placeRange", "placeRange", reader)
          }
          mask = mask and 0x0080.inv()
        }
        8 -> {
          serviceClass = stringAdapter.fromJson(reader)
          if (serviceClass == null) {
            throw Util.unexpectedNull("serviceClass", "serviceClass", reader)
          }
          mask = mask and 0x0100.inv()
        }
        9 -> {
          setElectronicRegistration = booleanAdapter.fromJson(reader)
          if (setElectronicRegistration == null) {
            throw Util.unexpectedNull("setElectronicRegistration", "setElectronicRegistration",
                reader)
          }
          mask = mask and 0x0200.inv()
        }
        10 -> {
          trainNumber = stringAdapter.fromJson(reader)
          if (trainNumber == null) {
            throw Util.unexpectedNull("trainNumber", "trainNumber", reader)
          }
          mask = mask and 0x0400.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low eleven bits clear, meaning every property was read. If only
    // carNumber is missing, the mask is 0xfffff801, which takes the else branch.
    if (mask == 0xfffff800.toInt()) {
      return ReservationCreateRequest.ReservationItem(carNumber as String, carType as String,
          departureDate as String, destinationCode as String, index_ as Int, originCode as String,
          passengers as List<ReservationCreateRequest.ReservationItem.Passenger>,
          placeRange as ReservationCreateRequest.ReservationItem.PlaceRange,
          serviceClass as String, setElectronicRegistration as Boolean, trainNumber as String)
    } else {
      // Some properties were absent: use the synthetic constructor that fills in defaults by mask.
      val localConstructor: Constructor<ReservationCreateRequest.ReservationItem> =
          this.constructorRef ?:
              ReservationCreateRequest.ReservationItem::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, String::class.java, List::class.java,
                  ReservationCreateRequest.ReservationItem.PlaceRange::class.java,
                  String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
              }
      // The mask goes after the eleven values, and null fills the DefaultConstructorMarker slot.
      // With mask 0xfffff801, the constructor substitutes the default for carNumber and keeps the
      // other ten arguments. An empty object keeps mask -1 and gets every default.
      return localConstructor.newInstance(carNumber, carType, departureDate, destinationCode,
          index_, originCode, passengers, placeRange, serviceClass, setElectronicRegistration,
          trainNumber, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationCreateRequest.ReservationItem?) {
    // This adapter does not accept null values. Callers that need null must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in this order, regardless of whether it equals its
    // default.
    writer.beginObject()
    writer.name("carNumber")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("carType")
    stringAdapter.toJson(writer, value_.carType)
    writer.name("departureDate")
    stringAdapter.toJson(writer, value_.departureDate)
    writer.name("destinationCode")
    stringAdapter.toJson(writer, value_.destinationCode)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("originCode")
    stringAdapter.toJson(writer, value_.originCode)
    writer.name("passengers")
    listOfPassengerAdapter.toJson(writer, value_.passengers)
    writer.name("placeRange")
    placeRangeAdapter.toJson(writer, value_.placeRange)
    writer.name("serviceClass")
    stringAdapter.toJson(writer, value_.serviceClass)
    writer.name("setElectronicRegistration")
    booleanAdapter.toJson(writer, value_.setElectronicRegistration)
    writer.name("trainNumber")
    stringAdapter.toJson(writer, value_.trainNumber)
    writer.endObject()
  }

  /**
   * The number is only the initial capacity of the builder.
   */
  override fun toString(): String {
    return buildString(62) {
      append("GeneratedJsonAdapter(").append("ReservationCreateRequest.ReservationItem")
          .append(')')
    }
  }
}
