/*
 * Turns a JSON object into a TravelResponse with Moshi, and writes one back out. fromJson walks
 * the object's names once and matches each against the fixed options table. It decodes each value
 * with the child adapter for that type and clears one bit per parameter in two Int masks. Once the
 * object ends, the masks decide how the result is built: either by calling the TravelResponse
 * constructor directly, or by calling, through reflection, a constructor that takes the masks and
 * fills in defaults where bits stay set. That reflective constructor is looked up once and cached
 * in constructorRef, and toJson writes the properties back under the same names in the same order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime

/**
 * Child adapters are taken from the given Moshi once, when this adapter is built, so every later
 * fromJson and toJson call reuses them.
 */
class TravelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TravelResponse>() {

    /**
     * The builder's capacity of 36 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 14 for "TravelResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TravelResponse").append(')')
    }

    /**
     * selectName returns a matched name's position in this list, and the numbered branches in
     * fromJson rely on that order. Reordering or inserting a name shifts every later branch and
     * its mask bit. Positions 0 to 31 map to bits of mask0, and positions 32 and up map to mask1
     * bit (position minus 32).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost",
        "trainNumber", "startTime", "finishTime", "startStationId", "startStationName",
        "startStationHasWicketNFC", "finishStationId", "finishStationName",
        "finishStationHasWicketNFC", "departureStationId", "departureStationName",
        "arrivalStationId", "arrivalStationName", "departureTime", "arrivalTime",
        "scheduleId", "onlyByDates", "exceptDates", "motionMode", "trainCategoryId",
        "deviation", "deviationIsPossible", "canceled", "rzdTrainCategoryId",
        "departureStationHasWicket", "arrivalStationHasWicket", "tariffId",
        "platformAndWay", "cancellationIsPossible", "routeId", "defaultDirection", "hybrid",
        "mcd", "sevenThousandthCost", "sevenThousandthTrainNumber", "departure", "arrival",
        "comfort")

    /**
     * Each child adapter is shared by every property of its type, so this one serves both cost and
     * sevenThousandthCost. The trailing name labels the lookup; it does not bind the adapter to
     * that one property.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "cost")

    /**
     * Serves every nullable String property, from trainNumber through sevenThousandthTrainNumber.
     * A JSON null decodes to null here rather than raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "trainNumber")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

    /**
     * Uses the primitive long type. fromJson guards each result with Util.unexpectedNull, so a
     * JSON null for startStationId, scheduleId or any other Long property fails the whole read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startStationId")

    /**
     * Shared by every Boolean property, and fromJson rejects a JSON null for each of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "startStationHasWicketNFC")

    /**
     * Built from a parameterized List<LocalDate> type, so elements are decoded by whatever
     * LocalDate adapter the Moshi instance holds. onlyByDates and exceptDates both use it, and a
     * JSON null leaves the list null.
     */
    private val nullableListOfLocalDateAdapter: JsonAdapter<List<LocalDate>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java),
            emptySet(), "onlyByDates")

    /**
     * Serves deviation, rzdTrainCategoryId and routeId, and a JSON null for any of them is
     * rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "deviation")

    /**
     * Uses the boxed Int class, unlike intAdapter, so mcd can hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "mcd")

    /**
     * Decodes both departure and arrival; a JSON null leaves the property null.
     */
    private val nullableStationAdapter: JsonAdapter<TravelResponse.Station?> =
        moshi.adapter(TravelResponse.Station::class.java, emptySet(), "departure")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "comfort")

    @Volatile
    private var constructorRef: Constructor<TravelResponse>? = null

    /**
     * Reads exactly one JSON object. Names not in options are skipped along with their values, and
     * a JSON null for a non-nullable property throws via Util.unexpectedNull. A repeated name
     * overwrites the earlier value, and its bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): TravelResponse {
        // A cleared bit marks a parameter read from JSON; set bits use the constructor's defaults.
        var mask0 = -1
        // mask0 covers parameters 0 to 31 and mask1 covers the rest, because one Int holds only 32
        // bits and there are 39 parameters.
        var mask1 = -1
        // Every local starts at a placeholder: null for objects, and 0, 0L or false for
        // primitives. When a name is absent, that placeholder reaches the defaults constructor,
        // which ignores it because the parameter's bit is still set.
        var cost: BigDecimal? = null
        var trainNumber: String? = null
        var startTime: LocalDateTime? = null
        var finishTime: LocalDateTime? = null
        var startStationId = 0L
        var startStationName: String? = null
        var startStationHasWicketNFC = false
        var finishStationId = 0L
        var finishStationName: String? = null
        var finishStationHasWicketNFC = false
        var departureStationId = 0L
        var departureStationName: String? = null
        var arrivalStationId = 0L
        var arrivalStationName: String? = null
        var departureTime: LocalDateTime? = null
        var arrivalTime: LocalDateTime? = null
        var scheduleId = 0L
        var onlyByDates: List<LocalDate>? = null
        var exceptDates: List<LocalDate>? = null
        var motionMode: String? = null
        var trainCategoryId = 0L
        var deviation = 0
        var deviationIsPossible = false
        var canceled = false
        var rzdTrainCategoryId = 0
        var departureStationHasWicket = false
        var arrivalStationHasWicket = false
        var tariffId = 0L
        var platformAndWay: String? = null
        var cancellationIsPossible = false
        var routeId = 0
        var defaultDirection = false
        var hybrid = false
        var mcd: Int? = null
        var sevenThousandthCost: BigDecimal? = null
        var sevenThousandthTrainNumber: String? = null
        var departure: TravelResponse.Station? = null
        var arrival: TravelResponse.Station? = null
        var comfort: List<String>? = null

        // beginObject throws if the next token is not an object, so an array or null at this
        // position fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index when it matches. On no match it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // cost is non-nullable, so a JSON null throws here, naming both the property
                    // and the JSON key, which are the same string in this class.
                    cost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost",
                        "cost", reader)
                    // Clearing bit 0 records that cost came from JSON. The bit is cleared only
                    // after a non-null value is stored, so the cast of cost in the
                    // direct-constructor branch only ever sees a non-null value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // Unlike the required properties, a JSON null is stored as is and still clears
                    // bit 1. An explicit null is therefore passed on rather than replaced by the
                    // constructor default.
                    trainNumber = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    startTime = nullableLocalDateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    finishTime = nullableLocalDateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    startStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startStationId", "startStationId", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    startStationName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    startStationHasWicketNFC = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startStationHasWicketNFC",
                                "startStationHasWicketNFC", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    finishStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "finishStationId", "finishStationId", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    finishStationName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    finishStationHasWicketNFC = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("finishStationHasWicketNFC",
                                "finishStationHasWicketNFC", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    departureStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "departureStationId", "departureStationId", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    departureStationName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    arrivalStationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "arrivalStationId", "arrivalStationId", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    arrivalStationName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    departureTime = nullableLocalDateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    scheduleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId",
                        "scheduleId", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    onlyByDates = nullableListOfLocalDateAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    exceptDates = nullableListOfLocalDateAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    motionMode = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    trainCategoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trainCategoryId", "trainCategoryId", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    deviation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviation",
                        "deviation", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    deviationIsPossible = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviationIsPossible", "deviationIsPossible",
                                reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
                        "canceled", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    rzdTrainCategoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rzdTrainCategoryId", "rzdTrainCategoryId", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    departureStationHasWicket = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("departureStationHasWicket",
                                "departureStationHasWicket", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    arrivalStationHasWicket = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("arrivalStationHasWicket",
                                "arrivalStationHasWicket", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    tariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId",
                        "tariffId", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    platformAndWay = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    cancellationIsPossible = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cancellationIsPossible",
                                "cancellationIsPossible", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    routeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId",
                        "routeId", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    defaultDirection = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("defaultDirection", "defaultDirection", reader)
                    // Bit 31 is the sign bit, and (1 shl 31).inv() equals Int.MAX_VALUE. Clearing
                    // it is what lets mask0 reach exactly 0 once all 32 parameters are read.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    hybrid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hybrid",
                        "hybrid", reader)
                    // From position 32 on, bits go into mask1 starting again at 0, so hybrid's bit
                    // is mask1 bit 0.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    mcd = nullableIntAdapter.fromJson(reader)

                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    // sevenThousandthCost rejects null just as cost does, and its cleared bit is
                    // what lets the direct branch cast it to BigDecimal.
                    sevenThousandthCost = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sevenThousandthCost", "sevenThousandthCost",
                                reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    sevenThousandthTrainNumber = nullableStringAdapter.fromJson(reader)

                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    // The departure and arrival branches store the value but clear no bit, so
                    // mask1 bits 4 and 5 stay set whatever the JSON holds.
                    departure = nullableStationAdapter.fromJson(reader)
                }
                37 -> {
                    arrival = nullableStationAdapter.fromJson(reader)
                }
                38 -> {
                    comfort = nullableListOfStringAdapter.fromJson(reader)

                    // comfort is position 38 in options, so it clears mask1 bit 6 (38 minus 32).
                    mask1 = mask1 and (1 shl 6).inv()
                }
                -1 -> {
                    // After selectName returns -1, the unmatched name is still pending. skipName
                    // drops it, and skipValue drops its whole value, including nested objects and
                    // arrays, before the loop reads the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader just past this object for any
        // enclosing adapter.
        reader.endObject()
        // Takes the direct constructor only when every bit-tracked parameter was read. mask0 == 0
        // means all 32 bits are cleared. -80 is -1 with bits 0, 1, 2, 3 and 6 cleared (1 + 2 + 4 +
        // 8 + 64 = 79): hybrid, mcd, sevenThousandthCost, sevenThousandthTrainNumber and comfort
        // were read, while bits 4 and 5 stay set. For example, an object lacking only "comfort"
        // ends with mask1 = -1 - 15 = -16, which fails this test and goes to the reflective
        // branch.
        if (mask0 == 0 && mask1 == -80) {
            @Suppress("UNCHECKED_CAST")
            return TravelResponse(
                cost = cost as BigDecimal,
                trainNumber = trainNumber,
                startTime = startTime,
                finishTime = finishTime,
                startStationId = startStationId,
                startStationName = startStationName,
                startStationHasWicketNFC = startStationHasWicketNFC,
                finishStationId = finishStationId,
                finishStationName = finishStationName,
                finishStationHasWicketNFC = finishStationHasWicketNFC,
                departureStationId = departureStationId,
                departureStationName = departureStationName,
                arrivalStationId = arrivalStationId,
                arrivalStationName = arrivalStationName,
                departureTime = departureTime,
                arrivalTime = arrivalTime,
                scheduleId = scheduleId,
                onlyByDates = onlyByDates,
                exceptDates = exceptDates,
                motionMode = motionMode,
                trainCategoryId = trainCategoryId,
                deviation = deviation,
                deviationIsPossible = deviationIsPossible,
                canceled = canceled,
                rzdTrainCategoryId = rzdTrainCategoryId,
                departureStationHasWicket = departureStationHasWicket,
                arrivalStationHasWicket = arrivalStationHasWicket,
                tariffId = tariffId,
                platformAndWay = platformAndWay,
                cancellationIsPossible = cancellationIsPossible,
                routeId = routeId,
                defaultDirection = defaultDirection,
                hybrid = hybrid,
                mcd = mcd,
                sevenThousandthCost = sevenThousandthCost as BigDecimal,
                sevenThousandthTrainNumber = sevenThousandthTrainNumber,
                departure = departure,
                arrival = arrival,
                comfort = comfort
            )
        } else {
            // Looks up TravelResponse's defaults-taking constructor: the 39 property types in
            // declaration order, then two Int masks, then the marker type. Any change to
            // TravelResponse's constructor parameters must be mirrored here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: TravelResponse::class.java.getDeclaredConstructor(
                BigDecimal::class.java, String::class.java, LocalDateTime::class.java, 
                LocalDateTime::class.java, Long::class.javaPrimitiveType, String::class.java, 
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, 
                Long::class.javaPrimitiveType, String::class.java, LocalDateTime::class.java, 
                LocalDateTime::class.java, Long::class.javaPrimitiveType, List::class.java, 
                List::class.java, String::class.java, Long::class.javaPrimitiveType, 
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, 
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, 
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, 
                Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, 
                Boolean::class.javaPrimitiveType, Int::class.javaObjectType, 
                BigDecimal::class.java, String::class.java, TravelResponse.Station::class.java,
                TravelResponse.Station::class.java, List::class.java, Int::class.javaPrimitiveType, 
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // Stores the found constructor so later reads skip the reflective lookup. A lookup
                // racing with another one only repeats the work.
                constructorRef = this
            }
            // Arguments follow the order of the lookup above: the values, then mask0 and mask1
            // telling the constructor which parameters to replace with defaults, then null in the
            // marker slot. Primitive locals are boxed for the call. For example, if startStationId
            // is missing, mask0 bit 4 stays set, so the placeholder 0L is passed and the
            // constructor uses its own default. An exception thrown inside the constructor arrives
            // wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                cost,
                trainNumber,
                startTime,
                finishTime,
                startStationId,
                startStationName,
                startStationHasWicketNFC,
                finishStationId,
                finishStationName,
                finishStationHasWicketNFC,
                departureStationId,
                departureStationName,
                arrivalStationId,
                arrivalStationName,
                departureTime,
                arrivalTime,
                scheduleId,
                onlyByDates,
                exceptDates,
                motionMode,
                trainCategoryId,
                deviation,
                deviationIsPossible,
                canceled,
                rzdTrainCategoryId,
                departureStationHasWicket,
                arrivalStationHasWicket,
                tariffId,
                platformAndWay,
                cancellationIsPossible,
                routeId,
                defaultDirection,
                hybrid,
                mcd,
                sevenThousandthCost,
                sevenThousandthTrainNumber,
                departure,
                arrival,
                comfort,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one TravelResponse as a single object. Each property goes under the same key that
     * fromJson reads, in options order.
     */
    override fun toJson(writer: JsonWriter, value_: TravelResponse?) {
        // Null input is refused with a NullPointerException. Callers that need to write null wrap
        // this adapter with nullSafe(), which writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        // Each value is written by the same child adapter that fromJson reads it with, so encoding
        // and decoding stay symmetric per type.
        bigDecimalAdapter.toJson(writer, value_.cost)
        writer.name("trainNumber")
        // A null nullable property goes to the writer as null, and whether its key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.trainNumber)
        writer.name("startTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("finishTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.finishTime)
        writer.name("startStationId")
        longAdapter.toJson(writer, value_.startStationId)
        writer.name("startStationName")
        nullableStringAdapter.toJson(writer, value_.startStationName)
        writer.name("startStationHasWicketNFC")
        booleanAdapter.toJson(writer, value_.startStationHasWicketNFC)
        writer.name("finishStationId")
        longAdapter.toJson(writer, value_.finishStationId)
        writer.name("finishStationName")
        nullableStringAdapter.toJson(writer, value_.finishStationName)
        writer.name("finishStationHasWicketNFC")
        booleanAdapter.toJson(writer, value_.finishStationHasWicketNFC)
        writer.name("departureStationId")
        longAdapter.toJson(writer, value_.departureStationId)
        writer.name("departureStationName")
        nullableStringAdapter.toJson(writer, value_.departureStationName)
        writer.name("arrivalStationId")
        longAdapter.toJson(writer, value_.arrivalStationId)
        writer.name("arrivalStationName")
        nullableStringAdapter.toJson(writer, value_.arrivalStationName)
        writer.name("departureTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("arrivalTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("scheduleId")
        longAdapter.toJson(writer, value_.scheduleId)
        writer.name("onlyByDates")
        nullableListOfLocalDateAdapter.toJson(writer, value_.onlyByDates)
        writer.name("exceptDates")
        nullableListOfLocalDateAdapter.toJson(writer, value_.exceptDates)
        writer.name("motionMode")
        nullableStringAdapter.toJson(writer, value_.motionMode)
        writer.name("trainCategoryId")
        longAdapter.toJson(writer, value_.trainCategoryId)
        writer.name("deviation")
        intAdapter.toJson(writer, value_.deviation)
        writer.name("deviationIsPossible")
        booleanAdapter.toJson(writer, value_.deviationIsPossible)
        writer.name("canceled")
        booleanAdapter.toJson(writer, value_.canceled)
        writer.name("rzdTrainCategoryId")
        intAdapter.toJson(writer, value_.rzdTrainCategoryId)
        writer.name("departureStationHasWicket")
        booleanAdapter.toJson(writer, value_.departureStationHasWicket)
        writer.name("arrivalStationHasWicket")
        booleanAdapter.toJson(writer, value_.arrivalStationHasWicket)
        writer.name("tariffId")
        longAdapter.toJson(writer, value_.tariffId)
        writer.name("platformAndWay")
        nullableStringAdapter.toJson(writer, value_.platformAndWay)
        writer.name("cancellationIsPossible")
        booleanAdapter.toJson(writer, value_.cancellationIsPossible)
        writer.name("routeId")
        intAdapter.toJson(writer, value_.routeId)
        writer.name("defaultDirection")
        booleanAdapter.toJson(writer, value_.defaultDirection)
        writer.name("hybrid")
        booleanAdapter.toJson(writer, value_.hybrid)
        writer.name("mcd")
        nullableIntAdapter.toJson(writer, value_.mcd)
        writer.name("sevenThousandthCost")
        bigDecimalAdapter.toJson(writer, value_.sevenThousandthCost)
        writer.name("sevenThousandthTrainNumber")
        nullableStringAdapter.toJson(writer, value_.sevenThousandthTrainNumber)
        writer.name("departure")
        // departure and arrival both go through nullableStationAdapter, so a null station is
        // handed to the writer as null, like the other nullable properties.
        nullableStationAdapter.toJson(writer, value_.departure)
        writer.name("arrival")
        nullableStationAdapter.toJson(writer, value_.arrival)
        writer.name("comfort")
        nullableListOfStringAdapter.toJson(writer, value_.comfort)
        // endObject closes the object opened by beginObject and leaves the writer ready for
        // whatever value follows in an enclosing structure.
        writer.endObject()
    }
}
