/*
 * Converts CarPricing.TrainInfo to and from JSON objects using Moshi. A fixed table of 34 property
 * names maps each incoming key to an index. fromJson reads each value through one of five delegate
 * adapters chosen by type, and records which keys arrived in two bit masks. If every key was
 * present, it calls the TrainInfo constructor directly; otherwise it calls a cached reflective
 * constructor that takes the masks, so absent properties get their declared defaults. toJson
 * writes all 34 properties back under the same names, and the only mutable state shared between
 * calls is the cached constructor.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Constructor

public class CarPricing_TrainInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CarPricing.TrainInfo>() {
  /**
   * The position of each name here is the index that selectName returns, and fromJson uses it both
   * as the when branch and as the mask bit. Inserting or reordering a name therefore shifts every
   * later branch and bit, and all of them must be updated together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalDateTime",
      "arrivalDateTimes", "arrivalStopTime", "arrivalTimeDescription", "carServices",
      "departureDateFromFormingStation", "departureDateTime", "departureStopTime",
      "departureTimeDescription", "destinationName", "destinationStationCode", "displayTrainNumber",
      "finalStationCode", "finalStationName", "finalStationNames", "initialStationCode",
      "initialStationName", "isComponent", "isSaleForbidden", "isSuburban",
      "localArrivalDateTime", "localArrivalDateTimes", "localDepartureDateTime", "originName",
      "originStationCode", "roads", "trainDescription", "trainName", "trainNumber",
      "trainNumberToGetRoute", "transportType", "tripDistance", "tripDuration", "isHybrid")

  /**
   * The last argument is the field name Moshi reports if no adapter for LocalDateTime can be found.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalDateTime")

  /**
   * Shared by all five list properties: arrivalDateTimes, carServices, finalStationNames,
   * localArrivalDateTimes and roads. Its result type is non-null, and fromJson turns an explicit
   * JSON null into an error for each of these properties.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "arrivalDateTimes")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as a Kotlin
   * null instead of failing as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "arrivalStopTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "arrivalTimeDescription")

  /**
   * Boxed Boolean for the same reason as the Int adapter, which lets isComponent, isSaleForbidden,
   * isSuburban and isHybrid stay null when the JSON says null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isComponent")

  /**
   * Looked up lazily on the first fromJson call that is missing at least one key, then reused.
   * Volatile makes a stored reference visible to other threads. Two threads racing here may each
   * look it up, but they store equivalent constructors, so either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<CarPricing.TrainInfo>? = null

  /**
   * The capacity 42 is exactly the length of "GeneratedJsonAdapter(CarPricing.TrainInfo)": 21 + 20
   * + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarPricing.TrainInfo").append(')')
  }

  /**
   * Reads one JSON object into local variables, then builds the result by one of two paths,
   * depending on whether every known key appeared. Unknown keys are skipped, and keys may arrive
   * in any order.
   */
  override fun fromJson(reader: JsonReader): CarPricing.TrainInfo {
    var arrivalDateTime: LocalDateTime? = null
    var arrivalDateTimes: List<String>? = null
    var arrivalStopTime: Int? = null
    var arrivalTimeDescription: String? = null
    var carServices: List<String>? = null
    var departureDateFromFormingStation: String? = null
    var departureDateTime: LocalDateTime? = null
    var departureStopTime: Int? = null
    var departureTimeDescription: String? = null
    var destinationName: String? = null
    var destinationStationCode: String? = null
    var displayTrainNumber: String? = null
    var finalStationCode: String? = null
    var finalStationName: String? = null
    var finalStationNames: List<String>? = null
    var initialStationCode: String? = null
    var initialStationName: String? = null
    var isComponent: Boolean? = null
    var isSaleForbidden: Boolean? = null
    var isSuburban: Boolean? = null
    var localArrivalDateTime: LocalDateTime? = null
    var localArrivalDateTimes: List<String>? = null
    var localDepartureDateTime: LocalDateTime? = null
    var originName: String? = null
    var originStationCode: String? = null
    var roads: List<String>? = null
    var trainDescription: String? = null
    var trainName: String? = null
    var trainNumber: String? = null
    var trainNumberToGetRoute: String? = null
    var transportType: String? = null
    var tripDistance: Int? = null
    var tripDuration: Int? = null
    var isHybrid: Boolean? = null
    // Each mask starts with all bits set, and reading the key at index i clears bit i. Indices 0
    // to 31 use mask0 and indices 32 and 33 use bits 0 and 1 of mask1. A set bit therefore means
    // the key was absent, even when a present key carried a null value.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the table.
      when (reader.selectName(options)) {
        0 -> {
          arrivalDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
          // Clears bit 0: mask0 goes from 0xffffffff to 0xfffffffe. Each later branch clears the
          // bit matching its index in the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // For list properties, an explicit null throws via Util.unexpectedNull, naming the
        // property and the reader's path. A missing key does not throw here; it is left to the
        // constructor default.
        1 -> {
          arrivalDateTimes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalDateTimes",
              "arrivalDateTimes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          arrivalStopTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          arrivalTimeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          carServices = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carServices",
              "carServices", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          departureDateFromFormingStation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          departureDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          departureStopTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          departureTimeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          destinationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          destinationStationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          displayTrainNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          finalStationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          finalStationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          finalStationNames = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalStationNames",
              "finalStationNames", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          initialStationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          initialStationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          isComponent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          isSaleForbidden = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          isSuburban = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          localArrivalDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          localArrivalDateTimes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localArrivalDateTimes",
              "localArrivalDateTimes", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          localDepartureDateTime = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          originName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          originStationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          roads = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roads", "roads",
              reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          trainDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          trainName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          trainNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          trainNumberToGetRoute = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          transportType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          tripDistance = nullableIntAdapter.fromJson(reader)
          // Bit 31 is the sign bit, and 0x7fffffff already fits in Int, so no toInt conversion is
          // needed, unlike the other masks.
          mask0 = mask0 and 0x7fffffff
        }
        // mask0 has no free bits left after index 31, so the remaining two properties are tracked
        // in mask1, starting again at bit 0.
        32 -> {
          tripDuration = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
          33 -> {
          isHybrid = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is positioned after the closing brace for any
    // enclosing adapter.
    reader.endObject()
    // True only when all 32 bits of mask0 and bits 0 and 1 of mask1 were cleared, meaning all 34
    // keys appeared. Example: a payload lacking only isHybrid leaves mask1 at 0xfffffffe, so the
    // reflective path is taken.
    if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
      // The non-null assertions on the list properties cannot fail on this path. Each list key was
      // present, and its branch already threw on a null value.
      return CarPricing.TrainInfo(
          arrivalDateTime = arrivalDateTime,
          arrivalDateTimes = arrivalDateTimes!!,
          arrivalStopTime = arrivalStopTime,
          arrivalTimeDescription = arrivalTimeDescription,
          carServices = carServices!!,
          departureDateFromFormingStation = departureDateFromFormingStation,
          departureDateTime = departureDateTime,
          departureStopTime = departureStopTime,
          departureTimeDescription = departureTimeDescription,
          destinationName = destinationName,
          destinationStationCode = destinationStationCode,
          displayTrainNumber = displayTrainNumber,
          finalStationCode = finalStationCode,
          finalStationName = finalStationName,
          finalStationNames = finalStationNames!!,
          initialStationCode = initialStationCode,
          initialStationName = initialStationName,
          isComponent = isComponent,
          isSaleForbidden = isSaleForbidden,
          isSuburban = isSuburban,
          localArrivalDateTime = localArrivalDateTime,
          localArrivalDateTimes = localArrivalDateTimes!!,
          localDepartureDateTime = localDepartureDateTime,
          originName = originName,
          originStationCode = originStationCode,
          roads = roads!!,
          trainDescription = trainDescription,
          trainName = trainName,
          trainNumber = trainNumber,
          trainNumberToGetRoute = trainNumberToGetRoute,
          transportType = transportType,
          tripDistance = tripDistance,
          tripDuration = tripDuration,
          isHybrid = isHybrid
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructorRef = this.constructorRef
      // Only the first call that needs defaults pays for the reflective lookup. Later calls reuse
      // constructorRef.
      if (localConstructorRef == null) {
        // Parameters are the 34 property types in declaration order, then two primitive ints for
        // the masks, then Moshi's marker type. getDeclaredConstructor throws if TrainInfo has no
        // constructor with exactly this signature, so this list must change whenever the class's
        // properties change.
        localConstructorRef = CarPricing.TrainInfo::class.java.getDeclaredConstructor(LocalDateTime::class.java,
            List::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
            String::class.java, LocalDateTime::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            LocalDateTime::class.java, List::class.java, LocalDateTime::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Kotlin's defaults-aware constructor treats each set bit as "use the default for this
      // parameter". Example: if only carServices is absent, mask0 is 0x00000010, so carServices
      // takes its default and every other argument is used as passed. The final null fills the
      // marker slot.
      return localConstructorRef.newInstance(
          arrivalDateTime,
          arrivalDateTimes,
          arrivalStopTime,
          arrivalTimeDescription,
          carServices,
          departureDateFromFormingStation,
          departureDateTime,
          departureStopTime,
          departureTimeDescription,
          destinationName,
          destinationStationCode,
          displayTrainNumber,
          finalStationCode,
          finalStationName,
          finalStationNames,
          initialStationCode,
          initialStationName,
          isComponent,
          isSaleForbidden,
          isSuburban,
          localArrivalDateTime,
          localArrivalDateTimes,
          localDepartureDateTime,
          originName,
          originStationCode,
          roads,
          trainDescription,
          trainName,
          trainNumber,
          trainNumberToGetRoute,
          transportType,
          tripDistance,
          tripDuration,
          isHybrid,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Emits every property in the order of the options table. Null values are passed to the writer,
   * and the writer's null-serialization setting decides whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: CarPricing.TrainInfo?) {
    if (value_ == null) {
      // A null TrainInfo is rejected rather than written as JSON null. Callers that need nulls
      // must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrivalDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalDateTime)
    writer.name("arrivalDateTimes")
    // The five list properties are non-null in TrainInfo, so these calls always receive a list,
    // possibly empty, and write it as a JSON array.
    listOfStringAdapter.toJson(writer, value_.arrivalDateTimes)
    writer.name("arrivalStopTime")
    nullableIntAdapter.toJson(writer, value_.arrivalStopTime)
    writer.name("arrivalTimeDescription")
    nullableStringAdapter.toJson(writer, value_.arrivalTimeDescription)
    writer.name("carServices")
    listOfStringAdapter.toJson(writer, value_.carServices)
    writer.name("departureDateFromFormingStation")
    nullableStringAdapter.toJson(writer, value_.departureDateFromFormingStation)
    writer.name("departureDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.departureDateTime)
    writer.name("departureStopTime")
    nullableIntAdapter.toJson(writer, value_.departureStopTime)
    writer.name("departureTimeDescription")
    nullableStringAdapter.toJson(writer, value_.departureTimeDescription)
    writer.name("destinationName")
    nullableStringAdapter.toJson(writer, value_.destinationName)
    writer.name("destinationStationCode")
    nullableStringAdapter.toJson(writer, value_.destinationStationCode)
    writer.name("displayTrainNumber")
    nullableStringAdapter.toJson(writer, value_.displayTrainNumber)
    writer.name("finalStationCode")
    nullableStringAdapter.toJson(writer, value_.finalStationCode)
    writer.name("finalStationName")
    nullableStringAdapter.toJson(writer, value_.finalStationName)
    writer.name("finalStationNames")
    listOfStringAdapter.toJson(writer, value_.finalStationNames)
    writer.name("initialStationCode")
    nullableStringAdapter.toJson(writer, value_.initialStationCode)
    writer.name("initialStationName")
    nullableStringAdapter.toJson(writer, value_.initialStationName)
    writer.name("isComponent")
    nullableBooleanAdapter.toJson(writer, value_.isComponent)
    writer.name("isSaleForbidden")
    nullableBooleanAdapter.toJson(writer, value_.isSaleForbidden)
    writer.name("isSuburban")
    nullableBooleanAdapter.toJson(writer, value_.isSuburban)
    writer.name("localArrivalDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.localArrivalDateTime)
    writer.name("localArrivalDateTimes")
    listOfStringAdapter.toJson(writer, value_.localArrivalDateTimes)
    writer.name("localDepartureDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.localDepartureDateTime)
    writer.name("originName")
    nullableStringAdapter.toJson(writer, value_.originName)
    writer.name("originStationCode")
    nullableStringAdapter.toJson(writer, value_.originStationCode)
    writer.name("roads")
    listOfStringAdapter.toJson(writer, value_.roads)
    writer.name("trainDescription")
    nullableStringAdapter.toJson(writer, value_.trainDescription)
    writer.name("trainName")
    nullableStringAdapter.toJson(writer, value_.trainName)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value_.trainNumber)
    writer.name("trainNumberToGetRoute")
    nullableStringAdapter.toJson(writer, value_.trainNumberToGetRoute)
    writer.name("transportType")
    nullableStringAdapter.toJson(writer, value_.transportType)
    writer.name("tripDistance")
    nullableIntAdapter.toJson(writer, value_.tripDistance)
    writer.name("tripDuration")
    nullableIntAdapter.toJson(writer, value_.tripDuration)
    writer.name("isHybrid")
    nullableBooleanAdapter.toJson(writer, value_.isHybrid)
    // Closes the object opened by beginObject; without it the writer would be left with an
    // unterminated object.
    writer.endObject()
  }
}
