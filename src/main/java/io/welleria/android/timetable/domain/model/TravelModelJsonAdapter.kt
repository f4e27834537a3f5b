/*
 * Converts TravelModel values to and from JSON objects through Moshi. Each property's value is
 * handed to a per-type adapter obtained once from the Moshi instance given to the constructor.
 * Reading matches keys against a fixed name table and collects the values in local variables. It
 * then calls TravelModel's constructor directly, or, when totalCost was absent, calls a
 * reflectively found constructor that fills in TravelModel's own default for it; that constructor
 * is cached in a volatile field shared by all calls. A missing key for a required property, or a
 * JSON null for a non-null property, raises an error that names the property. Writing emits all 37
 * properties in the same order as the name table.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date

@Suppress("DEPRECATION", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSuppression", "UnnecessaryOptInAnnotation", "UNCHECKED_CAST")
/**
 * Holds no per-call state except the cached constructor, so one instance can serve many reads and
 * writes. All adapters are resolved once, at construction time, from the supplied Moshi.
 */
public class TravelModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TravelModel>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * by those positions (0 is id, 36 is comfort). A new name must be appended here and given a
   * matching branch. Inserting a name in the middle would shift every later index and send values
   * to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "scheduleId", "schedule",
      "departureStationId", "departureStation", "arrivalStationId", "arrivalStation", "cost",
      "totalCost", "departureTime", "arrivalTime", "startTime", "finishTime", "deviation",
      "deviationIsPossible", "canceled", "defaultDirection", "departureStationHasWicket",
      "arrivalStationHasWicket", "startStationHasWicketNFC", "finishStationHasWicketNFC",
      "startStationHasWicketQR", "finishStationHasWicketQR",
      "arrivalStationHasWicketAutoActivate", "arrivalStationHasExitAutoActivate",
      "departureStationHasWicketAutoActivate", "departureStationHasExitAutoActivate", "tariffId",
      "platformAndWay", "trainTariffId", "cancellationIsPossible", "hybrid",
      "arrivalStationHasExit", "mcd", "sevenThousandthCost", "sevenThousandthTrainNumber",
      "comfort")

  /**
   * Long::class.java is the primitive long class. The third argument only names the property for
   * Moshi's error messages, so this one adapter also serves tariffId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Long, so the adapter can return null for a JSON null. It is
   * shared by scheduleId, departureStationId and arrivalStationId.
   */
  private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "scheduleId")

  private val scheduleAdapter: JsonAdapter<Schedule> = moshi.adapter(Schedule::class.java,
      emptySet(), "schedule")

  /**
   * The same StationModel adapter reads and writes both departureStation and arrivalStation.
   */
  private val stationModelAdapter: JsonAdapter<StationModel> = moshi.adapter(StationModel::class.java,
      emptySet(), "departureStation")

  /**
   * Used for both cost and totalCost. Each read from it is followed by a null check that throws.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cost")

  private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "departureTime")

  /**
   * Shared by startTime and finishTime, which are stored as read, including null.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

  /**
   * Requested with the primitive int class and shared by deviation and trainTariffId. mcd instead
   * uses the boxed nullableIntAdapter below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "deviationIsPossible")

  /**
   * Shared by platformAndWay and sevenThousandthTrainNumber, both stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "platformAndWay")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mcd")

  /**
   * Requested with the same BigDecimal class as bigDecimalAdapter; only its declared Kotlin type
   * is nullable. fromJson stores its result for sevenThousandthCost with no null check.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "sevenThousandthCost")

  /**
   * Builds the parameterized type List<String> so Moshi resolves a list adapter with String
   * elements for comfort.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "comfort")

  /**
   * Starts null and is filled on the first read that takes the defaults path. Two threads may both
   * look it up before either stores it; each gets an equivalent Constructor, so the second write
   * only replaces the cache.
   */
  @Volatile
  private var constructorRef: Constructor<TravelModel>? = null

  /**
   * Reads one JSON object and returns a TravelModel, or throws when a required property is missing
   * or null. Unknown keys are skipped. A key that appears twice keeps its last value, because each
   * branch simply overwrites its variable.
   */
  override fun fromJson(reader: JsonReader): TravelModel {
    // Each set bit marks a constructor parameter whose default should be used. Both words start
    // with every bit set (-1), and a bit is cleared only when its property is read. mask1 is never
    // changed in this method, so it stays -1.
    var mask0 = -1
    var mask1 = -1
    // Every local is nullable, even for non-null properties, so that null can mean the key never
    // appeared. The checks after the loop depend on that.
    var id: Long? = null
    var scheduleId: Long? = null
    var schedule: Schedule? = null
    var departureStationId: Long? = null
    var departureStation: StationModel? = null
    var arrivalStationId: Long? = null
    var arrivalStation: StationModel? = null
    var cost: BigDecimal? = null
    var totalCost: BigDecimal? = null
    var departureTime: Date? = null
    var arrivalTime: Date? = null
    var startTime: LocalDateTime? = null
    var finishTime: LocalDateTime? = null
    var deviation: Int? = null
    var deviationIsPossible: Boolean? = null
    var canceled: Boolean? = null
    var defaultDirection: Boolean? = null
    var departureStationHasWicket: Boolean? = null
    var arrivalStationHasWicket: Boolean? = null
    var startStationHasWicketNFC: Boolean? = null
    var finishStationHasWicketNFC: Boolean? = null
    var startStationHasWicketQR: Boolean? = null
    var finishStationHasWicketQR: Boolean? = null
    var arrivalStationHasWicketAutoActivate: Boolean? = null
    var arrivalStationHasExitAutoActivate: Boolean? = null
    var departureStationHasWicketAutoActivate: Boolean? = null
    var departureStationHasExitAutoActivate: Boolean? = null
    var tariffId: Long? = null
    var platformAndWay: String? = null
    var trainTariffId: Int? = null
    var cancellationIsPossible: Boolean? = null
    var hybrid: Boolean? = null
    var arrivalStationHasExit: Boolean? = null
    var mcd: Int? = null
    var sevenThousandthCost: BigDecimal? = null
    var sevenThousandthTrainNumber: String? = null
    var comfort: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with options and yields its index, or -1 when it matches
      // none.
      when (reader.selectName(options)) {
        0 -> {
            // A required property that is present but JSON null fails here with unexpectedNull.
            // That is a different error from the missingProperty thrown after the loop for an
            // absent key.
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // Nullable properties accept a JSON null and simply keep null.
        1 -> scheduleId = nullableLongAdapter.fromJson(reader)
        2 -> {
            schedule = scheduleAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("schedule", "schedule", reader)
        }
        3 -> departureStationId = nullableLongAdapter.fromJson(reader)
        4 -> {
            departureStation = stationModelAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("departureStation", "departureStation", reader)
        }
        5 -> arrivalStationId = nullableLongAdapter.fromJson(reader)
        6 -> {
            arrivalStation = stationModelAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("arrivalStation", "arrivalStation", reader)
        }
        7 -> {
            cost = bigDecimalAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cost", "cost", reader)
        }
        // totalCost is parameter index 8, so its bit is 0x100. Clearing it turns -1 into
        // 0xfffffeff, which is the value the check after the loop expects for the direct
        // constructor path.
        8 -> {
            totalCost = bigDecimalAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("totalCost", "totalCost", reader)
            // totalCost has a default value; clear its bit to mark it as present
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        // departureTime and arrivalTime, like startTime and finishTime, are optional and may stay
        // null when absent or null in the input.
        9 -> departureTime = nullableDateAdapter.fromJson(reader)
        10 -> arrivalTime = nullableDateAdapter.fromJson(reader)
        11 -> startTime = nullableLocalDateTimeAdapter.fromJson(reader)
        12 -> finishTime = nullableLocalDateTimeAdapter.fromJson(reader)
        13 -> {
            deviation = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deviation", "deviation", reader)
        }
        14 -> {
            deviationIsPossible = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("deviationIsPossible", "deviationIsPossible", reader)
        }
        15 -> {
            canceled = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("canceled", "canceled", reader)
        }
        16 -> {
            defaultDirection = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("defaultDirection", "defaultDirection", reader)
        }
        17 -> {
            departureStationHasWicket = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("departureStationHasWicket",
                    "departureStationHasWicket", reader)
        }
        18 -> {
            arrivalStationHasWicket = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("arrivalStationHasWicket", "arrivalStationHasWicket",
                    reader)
        }
        19 -> {
            startStationHasWicketNFC = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("startStationHasWicketNFC",
                    "startStationHasWicketNFC", reader)
        }
        20 -> {
            finishStationHasWicketNFC = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("finishStationHasWicketNFC",
                    "finishStationHasWicketNFC", reader)
        }
        21 -> {
            startStationHasWicketQR = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("startStationHasWicketQR", "startStationHasWicketQR",
                    reader)
        }
        22 -> {
            finishStationHasWicketQR = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("finishStationHasWicketQR", "finishStationHasWicketQR",
                    reader)
        }
        23 -> {
            arrivalStationHasWicketAutoActivate = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("arrivalStationHasWicketAutoActivate",
                    "arrivalStationHasWicketAutoActivate", reader)
        }
        24 -> {
            arrivalStationHasExitAutoActivate = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("arrivalStationHasExitAutoActivate",
                    "arrivalStationHasExitAutoActivate", reader)
        }
        25 -> {
            departureStationHasWicketAutoActivate = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("departureStationHasWicketAutoActivate",
                    "departureStationHasWicketAutoActivate", reader)
        }
        26 -> {
            departureStationHasExitAutoActivate = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("departureStationHasExitAutoActivate",
                    "departureStationHasExitAutoActivate", reader)
        }
        27 -> {
            tariffId = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("tariffId", "tariffId", reader)
        }
        28 -> platformAndWay = nullableStringAdapter.fromJson(reader)
        29 -> {
            trainTariffId = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("trainTariffId", "trainTariffId", reader)
        }
        30 -> {
            cancellationIsPossible = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("cancellationIsPossible", "cancellationIsPossible",
                    reader)
        }
        31 -> {
            hybrid = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("hybrid", "hybrid", reader)
        }
        32 -> {
            arrivalStationHasExit = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("arrivalStationHasExit", "arrivalStationHasExit", reader)
        }
        // mcd, sevenThousandthCost and sevenThousandthTrainNumber accept null and are not checked
        // after the loop.
        33 -> {
            mcd = nullableIntAdapter.fromJson(reader)
        }
        34 -> {
            sevenThousandthCost = nullableBigDecimalAdapter.fromJson(reader)
        }
        35 -> {
            sevenThousandthTrainNumber = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
            // comfort must be a non-null list; an empty JSON array is accepted and gives an empty
            // list.
            comfort = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("comfort", "comfort", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName drops the unmatched key and skipValue consumes its whole value, including
            // any nested object or array, so the loop resumes at the next key.
            reader.skipValue()
        }
      }
    }
    // Closes the object opened by beginObject. Trailing tokens inside the object must already have
    // been consumed by the loop.
    reader.endObject()
    // Selects the direct constructor only when totalCost was read. With totalCost present, mask0
    // is -1 and 0xfffffeff = 0xfffffeff and the first branch runs. Without it, mask0 stays -1 and
    // the reflective defaults path runs. Because mask1 is always -1, only mask0 decides.
    if (mask0 == 0xfffffeff.toInt() && mask1 == 0xffffffff.toInt()) {
      // These checks run in parameter order, so the first absent required property is the one
      // reported. For an input of {}, id is reported before any other property.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (schedule == null) {
        throw Util.missingProperty("schedule", "schedule", reader)
      }
      if (departureStation == null) {
        throw Util.missingProperty("departureStation", "departureStation", reader)
      }
      if (arrivalStation == null) {
        throw Util.missingProperty("arrivalStation", "arrivalStation", reader)
      }
      if (cost == null) {
        throw Util.missingProperty("cost", "cost", reader)
      }
      if (deviation == null) {
        throw Util.missingProperty("deviation", "deviation", reader)
      }
      if (deviationIsPossible == null) {
        throw Util.missingProperty("deviationIsPossible", "deviationIsPossible", reader)
      }
      if (canceled == null) {
        throw Util.missingProperty("canceled", "canceled", reader)
      }
      if (defaultDirection == null) {
        throw Util.missingProperty("defaultDirection", "defaultDirection", reader)
      }
      if (departureStationHasWicket == null) {
        throw Util.missingProperty("departureStationHasWicket", "departureStationHasWicket", reader)
      }
      if (arrivalStationHasWicket == null) {
        throw Util.missingProperty("arrivalStationHasWicket", "arrivalStationHasWicket", reader)
      }
      if (startStationHasWicketNFC == null) {
        throw Util.missingProperty("startStationHasWicketNFC", "startStationHasWicketNFC", reader)
      }
      if (finishStationHasWicketNFC == null) {
        throw Util.missingProperty("finishStationHasWicketNFC", "finishStationHasWicketNFC", reader)
      }
      if (startStationHasWicketQR == null) {
        throw Util.missingProperty("startStationHasWicketQR", "startStationHasWicketQR", reader)
      }
      if (finishStationHasWicketQR == null) {
        throw Util.missingProperty("finishStationHasWicketQR", "finishStationHasWicketQR", reader)
      }
      if (arrivalStationHasWicketAutoActivate == null) {
        throw Util.missingProperty("arrivalStationHasWicketAutoActivate",
            "arrivalStationHasWicketAutoActivate", reader)
      }
      if (arrivalStationHasExitAutoActivate == null) {
        throw Util.missingProperty("arrivalStationHasExitAutoActivate",
            "arrivalStationHasExitAutoActivate", reader)
      }
      if (departureStationHasWicketAutoActivate == null) {
        throw Util.missingProperty("departureStationHasWicketAutoActivate",
            "departureStationHasWicketAutoActivate", reader)
      }
      if (departureStationHasExitAutoActivate == null) {
        throw Util.missingProperty("departureStationHasExitAutoActivate",
            "departureStationHasExitAutoActivate", reader)
      }
      if (tariffId == null) {
        throw Util.missingProperty("tariffId", "tariffId", reader)
      }
      if (trainTariffId == null) {
        throw Util.missingProperty("trainTariffId", "trainTariffId", reader)
      }
      if (cancellationIsPossible == null) {
        throw Util.missingProperty("cancellationIsPossible", "cancellationIsPossible", reader)
      }
      if (hybrid == null) {
        throw Util.missingProperty("hybrid", "hybrid", reader)
      }
      if (arrivalStationHasExit == null) {
        throw Util.missingProperty("arrivalStationHasExit", "arrivalStationHasExit", reader)
      }
      if (comfort == null) {
        throw Util.missingProperty("comfort", "comfort", reader)
      }
      // In this branch totalCost is known to be non-null, because bit 8 is cleared only after a
      // non-null value was assigned to it. That is why the cast on totalCost holds.
      return TravelModel(
          id = id,
          scheduleId = scheduleId,
          schedule = schedule,
          departureStationId = departureStationId,
          departureStation = departureStation,
          arrivalStationId = arrivalStationId,
          arrivalStation = arrivalStation,
          cost = cost,
          totalCost = totalCost as BigDecimal,
          departureTime = departureTime,
          arrivalTime = arrivalTime,
          startTime = startTime,
          finishTime = finishTime,
          deviation = deviation,
          deviationIsPossible = deviationIsPossible,
          canceled = canceled,
          defaultDirection = defaultDirection,
          departureStationHasWicket = departureStationHasWicket,
          arrivalStationHasWicket = arrivalStationHasWicket,
          startStationHasWicketNFC = startStationHasWicketNFC,
          finishStationHasWicketNFC = finishStationHasWicketNFC,
          startStationHasWicketQR = startStationHasWicketQR,
          finishStationHasWicketQR = finishStationHasWicketQR,
          arrivalStationHasWicketAutoActivate = arrivalStationHasWicketAutoActivate,
          arrivalStationHasExitAutoActivate = arrivalStationHasExitAutoActivate,
          departureStationHasWicketAutoActivate = departureStationHasWicketAutoActivate,
          departureStationHasExitAutoActivate = departureStationHasExitAutoActivate,
          tariffId = tariffId,
          platformAndWay = platformAndWay,
          trainTariffId = trainTariffId,
          cancellationIsPossible = cancellationIsPossible,
          hybrid = hybrid,
          arrivalStationHasExit = arrivalStationHasExit,
          mcd = mcd,
          sevenThousandthCost = sevenThousandthCost,
          sevenThousandthTrainNumber = sevenThousandthTrainNumber,
          comfort = comfort
      )
    } else {
      // Some defaulted properties are absent: use the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
      val localConstructor: Constructor<TravelModel> = this.constructorRef ?:
          TravelModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Schedule::class.java, Long::class.javaObjectType,
          StationModel::class.java, Long::class.javaObjectType, StationModel::class.java,
          BigDecimal::class.java, BigDecimal::class.java, Date::class.java, Date::class.java,
          LocalDateTime::class.java, LocalDateTime::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, BigDecimal::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the looked-up constructor so later reads of inputs without totalCost skip
              // the reflective search. The parameter types listed above are the 37 property types
              // in order, then two Int mask words, then Moshi's marker type. They must match
              // TravelModel's parameters exactly, or getDeclaredConstructor throws
              // NoSuchMethodException.
              this.constructorRef = it
          }
      // Arguments are evaluated left to right, so the first null required property throws
      // missingProperty before the constructor runs. totalCost is passed as null here, and its set
      // bit in mask0 makes the constructor use TravelModel's default instead. Any exception thrown
      // inside the constructor reaches the caller wrapped in InvocationTargetException, as Java
      // reflection does.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          scheduleId,
          schedule ?: throw Util.missingProperty("schedule", "schedule", reader),
          departureStationId,
          departureStation ?: throw Util.missingProperty("departureStation", "departureStation",
              reader),
          arrivalStationId,
          arrivalStation ?: throw Util.missingProperty("arrivalStation", "arrivalStation", reader),
          cost ?: throw Util.missingProperty("cost", "cost", reader),
          totalCost,
          departureTime,
          arrivalTime,
          startTime,
          finishTime,
          deviation ?: throw Util.missingProperty("deviation", "deviation", reader),
          deviationIsPossible ?: throw Util.missingProperty("deviationIsPossible",
              "deviationIsPossible", reader),
          canceled ?: throw Util.missingProperty("canceled", "canceled", reader),
          defaultDirection ?: throw Util.missingProperty("defaultDirection", "defaultDirection",
              reader),
          departureStationHasWicket ?: throw Util.missingProperty("departureStationHasWicket",
              "departureStationHasWicket", reader),
          arrivalStationHasWicket ?: throw Util.missingProperty("arrivalStationHasWicket",
              "arrivalStationHasWicket", reader),
          startStationHasWicketNFC ?: throw Util.missingProperty("startStationHasWicketNFC",
              "startStationHasWicketNFC", reader),
          finishStationHasWicketNFC ?: throw Util.missingProperty("finishStationHasWicketNFC",
              "finishStationHasWicketNFC", reader),
          startStationHasWicketQR ?: throw Util.missingProperty("startStationHasWicketQR",
              "startStationHasWicketQR", reader),
          finishStationHasWicketQR ?: throw Util.missingProperty("finishStationHasWicketQR",
              "finishStationHasWicketQR", reader),
          arrivalStationHasWicketAutoActivate ?: throw
              Util.missingProperty("arrivalStationHasWicketAutoActivate",
              "arrivalStationHasWicketAutoActivate", reader),
          arrivalStationHasExitAutoActivate ?: throw
              Util.missingProperty("arrivalStationHasExitAutoActivate",
              "arrivalStationHasExitAutoActivate", reader),
          departureStationHasWicketAutoActivate ?: throw
              Util.missingProperty("departureStationHasWicketAutoActivate",
              "departureStationHasWicketAutoActivate", reader),
          departureStationHasExitAutoActivate ?: throw
              Util.missingProperty("departureStationHasExitAutoActivate",
              "departureStationHasExitAutoActivate", reader),
          tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
          platformAndWay,
          trainTariffId ?: throw Util.missingProperty("trainTariffId", "trainTariffId", reader),
          cancellationIsPossible ?: throw Util.missingProperty("cancellationIsPossible",
              "cancellationIsPossible", reader),
          hybrid ?: throw Util.missingProperty("hybrid", "hybrid", reader),
          arrivalStationHasExit ?: throw Util.missingProperty("arrivalStationHasExit",
              "arrivalStationHasExit", reader),
          mcd,
          sevenThousandthCost,
          sevenThousandthTrainNumber,
          comfort ?: throw Util.missingProperty("comfort", "comfort", reader),
          mask0,
          mask1,
          null,
      )
    }
  }

  /**
   * Writes every property of value_ as one JSON object, using the same adapters and key order as
   * the read path. A value written here can therefore be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: TravelModel?) {
    // Null values are rejected outright; callers that need to write null wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("scheduleId")
    // Null values from the nullable adapters are written as JSON null. Moshi's JsonWriter drops
    // such a pair, name included, unless serializeNulls is enabled on the writer.
    nullableLongAdapter.toJson(writer, value_.scheduleId)
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.name("departureStationId")
    nullableLongAdapter.toJson(writer, value_.departureStationId)
    writer.name("departureStation")
    stationModelAdapter.toJson(writer, value_.departureStation)
    writer.name("arrivalStationId")
    nullableLongAdapter.toJson(writer, value_.arrivalStationId)
    writer.name("arrivalStation")
    stationModelAdapter.toJson(writer, value_.arrivalStation)
    writer.name("cost")
    bigDecimalAdapter.toJson(writer, value_.cost)
    writer.name("totalCost")
    // totalCost is always written, even when it holds TravelModel's default. A round trip
    // therefore always takes the direct constructor path in fromJson.
    bigDecimalAdapter.toJson(writer, value_.totalCost)
    writer.name("departureTime")
    nullableDateAdapter.toJson(writer, value_.departureTime)
    writer.name("arrivalTime")
    nullableDateAdapter.toJson(writer, value_.arrivalTime)
    writer.name("startTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("finishTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.finishTime)
    writer.name("deviation")
    intAdapter.toJson(writer, value_.deviation)
    writer.name("deviationIsPossible")
    booleanAdapter.toJson(writer, value_.deviationIsPossible)
    writer.name("canceled")
    booleanAdapter.toJson(writer, value_.canceled)
    writer.name("defaultDirection")
    booleanAdapter.toJson(writer, value_.defaultDirection)
    writer.name("departureStationHasWicket")
    booleanAdapter.toJson(writer, value_.departureStationHasWicket)
    writer.name("arrivalStationHasWicket")
    booleanAdapter.toJson(writer, value_.arrivalStationHasWicket)
    writer.name("startStationHasWicketNFC")
    booleanAdapter.toJson(writer, value_.startStationHasWicketNFC)
    writer.name("finishStationHasWicketNFC")
    booleanAdapter.toJson(writer, value_.finishStationHasWicketNFC)
    writer.name("startStationHasWicketQR")
    booleanAdapter.toJson(writer, value_.startStationHasWicketQR)
    writer.name("finishStationHasWicketQR")
    booleanAdapter.toJson(writer, value_.finishStationHasWicketQR)
    writer.name("arrivalStationHasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.arrivalStationHasWicketAutoActivate)
    writer.name("arrivalStationHasExitAutoActivate")
    booleanAdapter.toJson(writer, value_.arrivalStationHasExitAutoActivate)
    writer.name("departureStationHasWicketAutoActivate")
    booleanAdapter.toJson(writer, value_.departureStationHasWicketAutoActivate)
    writer.name("departureStationHasExitAutoActivate")
    booleanAdapter.toJson(writer, value_.departureStationHasExitAutoActivate)
    writer.name("tariffId")
    longAdapter.toJson(writer, value_.tariffId)
    writer.name("platformAndWay")
    nullableStringAdapter.toJson(writer, value_.platformAndWay)
    writer.name("trainTariffId")
    intAdapter.toJson(writer, value_.trainTariffId)
    writer.name("cancellationIsPossible")
    booleanAdapter.toJson(writer, value_.cancellationIsPossible)
    writer.name("hybrid")
    booleanAdapter.toJson(writer, value_.hybrid)
    writer.name("arrivalStationHasExit")
    booleanAdapter.toJson(writer, value_.arrivalStationHasExit)
    writer.name("mcd")
    nullableIntAdapter.toJson(writer, value_.mcd)
    writer.name("sevenThousandthCost")
    nullableBigDecimalAdapter.toJson(writer, value_.sevenThousandthCost)
    writer.name("sevenThousandthTrainNumber")
    nullableStringAdapter.toJson(writer, value_.sevenThousandthTrainNumber)
    writer.name("comfort")
    // The list is written as a JSON array of strings, in list order.
    listOfStringAdapter.toJson(writer, value_.comfort)
    writer.endObject()
  }

  /**
   * The result is "GeneratedJsonAdapter(TravelModel)". The capacity of 33 equals its length: 21
   * characters for the prefix, 11 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TravelModel").append(')')
  }
}
