/*
 * Converts ScheduleFilter to and from JSON objects with Moshi, handing each property to an adapter
 * that the constructor fetches once from the given Moshi. fromJson matches keys by their index in
 * options and records in a bit mask which of the nine properties appeared. It then builds the
 * result with the primary constructor when all nine appeared, or else with Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * the same nine keys.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDate

/**
 * Moshi adapter for [ScheduleFilter].
 */
public class ScheduleFilterJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleFilter>() {
  /**
   * selectName returns a key's position in this list, so the branches 0 to 8 in fromJson and the
   * bit each clears depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("depStation",
      "destStation", "date", "trainCategories", "currentTrainCategory", "tripType", "trainNumber",
      "trainNumberForBooking", "hybridPrice")

  /**
   * Serves both depStation and destStation, and accepts a JSON null for either.
   */
  private val nullableLocalStationAdapter: JsonAdapter<LocalStation?> =
      moshi.adapter(LocalStation::class.java, emptySet(), "depStation")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  /**
   * The parameterized type lets Moshi resolve an adapter for the element type TrainCategoryType,
   * which a bare MutableList class would not carry.
   */
  private val mutableListOfTrainCategoryTypeAdapter:
      JsonAdapter<MutableList<TrainCategoryType>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      TrainCategoryType::class.java), emptySet(), "trainCategories")

  private val trainCategoryTypeAdapter: JsonAdapter<TrainCategoryType> =
      moshi.adapter(TrainCategoryType::class.java, emptySet(), "currentTrainCategory")

  private val tripTypeAdapter: JsonAdapter<TripType> = moshi.adapter(TripType::class.java,
      emptySet(), "tripType")

  /**
   * Shared by trainNumber and trainNumberForBooking; a JSON null for either is rejected in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trainNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hybridPrice")

  /**
   * Set on the first fromJson call that needs defaults; volatile so other threads see it, and a
   * race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ScheduleFilter>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ScheduleFilter").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleFilter {
    var depStation: LocalStation? = null
    var destStation: LocalStation? = null
    var date: LocalDate? = null
    var trainCategories: MutableList<TrainCategoryType>? = null
    var currentTrainCategory: TrainCategoryType? = null
    var tripType: TripType? = null
    var trainNumber: String? = null
    var trainNumberForBooking: String? = null
    var hybridPrice: String? = null
    // Each property read clears its bit; properties left set take their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          depStation = nullableLocalStationAdapter.fromJson(reader)
          // Bit n stands for the key at index n in options, here bit 0, so a mask starting at -1
          // loses 0x1.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          destStation = nullableLocalStationAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit null for a non-null property throws instead of taking the default; only an
          // absent key gets the default.
          date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          trainCategories = mutableListOfTrainCategoryTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("trainCategories", "trainCategories", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          currentTrainCategory = trainCategoryTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currentTrainCategory", "currentTrainCategory", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tripType = tripTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripType",
              "tripType", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          trainNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainNumber",
              "trainNumber", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          trainNumberForBooking = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("trainNumberForBooking", "trainNumberForBooking", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          // A JSON null still clears the bit, so null is passed on, which matches the default.
          hybridPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A key not in options is skipped with its value; a repeated known key overwrites the
          // earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x1ff covers the nine low bits; when every key appeared all are cleared and each non-null
    // local holds a value, so the !! assertions hold. If only date is missing, mask0 equals
    // 0x1fb.inv() and the else branch runs.
    if (mask0 == 0x1ff.inv()) {
      return ScheduleFilter(
        depStation = depStation,
        destStation = destStation,
        date = date!!,
        trainCategories = trainCategories!!,
        currentTrainCategory = currentTrainCategory!!,
        tripType = tripType!!,
        trainNumber = trainNumber!!,
        trainNumberForBooking = trainNumberForBooking!!,
        hybridPrice = hybridPrice,
      )
    } else {
      // The signature is the nine property types, then the Int mask and the marker type that the
      // default-argument constructor takes; hybridPrice appears as String.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ScheduleFilter> = this.constructorRef ?:
          ScheduleFilter::class.java.getDeclaredConstructor(LocalStation::class.java,
          LocalStation::class.java, LocalDate::class.java, MutableList::class.java,
          TrainCategoryType::class.java, TripType::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent properties arrive as null, and their set bits in mask0 make the constructor use
      // their defaults; the last null fills the marker parameter.
      return localConstructor.newInstance(
          depStation,
          destStation,
          date,
          trainCategories,
          currentTrainCategory,
          tripType,
          trainNumber,
          trainNumberForBooking,
          hybridPrice,
          mask0,
          null
      )
    }
  }

  /**
   * A null filter is refused; callers that must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ScheduleFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included, under the same names fromJson reads.
    writer.beginObject()
    writer.name("depStation")
    nullableLocalStationAdapter.toJson(writer, value_.depStation)
    writer.name("destStation")
    nullableLocalStationAdapter.toJson(writer, value_.destStation)
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("trainCategories")
    mutableListOfTrainCategoryTypeAdapter.toJson(writer, value_.trainCategories)
    writer.name("currentTrainCategory")
    trainCategoryTypeAdapter.toJson(writer, value_.currentTrainCategory)
    writer.name("tripType")
    tripTypeAdapter.toJson(writer, value_.tripType)
    writer.name("trainNumber")
    stringAdapter.toJson(writer, value_.trainNumber)
    writer.name("trainNumberForBooking")
    stringAdapter.toJson(writer, value_.trainNumberForBooking)
    writer.name("hybridPrice")
    nullableStringAdapter.toJson(writer, value_.hybridPrice)
    writer.endObject()
  }
}
