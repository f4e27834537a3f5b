/*
 * Converts ScheduleStation values to and from JSON objects with Moshi. Each field is handed to a
 * child adapter that is obtained once from the Moshi instance when the adapter is built. Reading
 * matches each name against a fixed Options table and collects the values into local variables. It
 * then builds the result in one of two ways: the ordinary constructor when all nine defaulted
 * properties were present, or Kotlin's synthetic defaults constructor, found by reflection and
 * cached. Writing emits all 23 properties in the same order as the Options table. The only state
 * kept between calls is that cached constructor.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Constructor

class ScheduleStationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleStation>() {
    /**
     * Name table for selectName: the position of each name is the branch number in fromJson and
     * also the bit used in the mask, so inserting or reordering names means renumbering those
     * branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "arrivalTime",
            "adjustedArrivalTime", "departureTime", "adjustedDepartureTime", "skip", "stationId",
            "station", "scheduleId", "schedule", "deviation", "deviationIsPossible",
            "onSchedule", "canceled", "preRoute", "postRoute", "inUserRoute",
            "routeStartStation", "routeFinishStation", "routeSize", "routeIndex",
            "lineStartStation", "lineFinishStation")

    /**
     * Shared by id and scheduleId, the two non-null Long properties, so an explicit JSON null for
     * either is turned into an error by the caller rather than accepted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One adapter serves all four time fields because they share the type LocalDateTime, and each may be
     * null.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

    /**
     * Serves every non-null Boolean property, from skip through lineFinishStation; fromJson
     * rejects an explicit null it returns for any of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "skip")

    /**
     * Used only for stationId, which may be null, so a JSON null simply leaves it null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "stationId")

    private val nullableStationModelAdapter: JsonAdapter<StationModel?> =
            moshi.adapter(StationModel::class.java, emptySet(), "station")

    private val nullableScheduleAdapter: JsonAdapter<Schedule?> =
            moshi.adapter(Schedule::class.java, emptySet(), "schedule")

    /**
     * Used only for deviation, which may be null, unlike routeSize and routeIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "deviation")

    /**
     * Shared by routeSize and routeIndex, both non-null and both defaulted in the constructor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "routeSize")

    @Volatile
    private var constructorRef: Constructor<ScheduleStation>? = null

    /**
     * A JSON null for a non-null property throws while that value is read. An absent required
     * property (id, skip, scheduleId, deviationIsPossible, onSchedule, canceled) throws only after
     * the whole object has been consumed, when the constructor arguments are built.
     */
    override fun fromJson(reader: JsonReader): ScheduleStation {
        var id: Long? = null
        var arrivalTime: LocalDateTime? = null
        var adjustedArrivalTime: LocalDateTime? = null
        var departureTime: LocalDateTime? = null
        var adjustedDepartureTime: LocalDateTime? = null
        var skip: Boolean? = null
        var stationId: Long? = null
        var station: StationModel? = null
        var scheduleId: Long? = null
        var schedule: Schedule? = null
        var deviation: Int? = null
        var deviationIsPossible: Boolean? = null
        var onSchedule: Boolean? = null
        var canceled: Boolean? = null
        // These nine properties carry defaults in ScheduleStation. Their initial values are passed
        // along, but the synthetic constructor replaces them with the declared defaults wherever
        // the matching mask bit is still set.
        var preRoute: Boolean? = false
        var postRoute: Boolean? = false
        var inUserRoute: Boolean? = false
        var routeStartStation: Boolean? = false
        var routeFinishStation: Boolean? = false
        var routeSize: Int? = 0
        var routeIndex: Int? = 0
        var lineStartStation: Boolean? = false
        var lineFinishStation: Boolean? = false
        // Bit i stands for the name at index i, and all bits start set. Reading a defaulted
        // property (indices 14 to 22) clears its bit, so a bit still set later tells the synthetic
        // constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Rejects an explicit null at once; without the elvis the local would stay
                    // null and be reported later as a missing property instead.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> adjustedArrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> adjustedDepartureTime = nullableLocalDateTimeAdapter.fromJson(reader)
                5 -> {
                    skip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip",
                            "skip", reader)
                }
                // stationId and station are read independently; nothing here checks that they
                // agree.
                6 -> stationId = nullableLongAdapter.fromJson(reader)
                7 -> station = nullableStationModelAdapter.fromJson(reader)
                8 -> {
                    // scheduleId goes through the primitive long adapter, so it is required even
                    // though schedule itself may be null.
                    scheduleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId",
                            "scheduleId", reader)
                }
                9 -> schedule = nullableScheduleAdapter.fromJson(reader)
                10 -> deviation = nullableIntAdapter.fromJson(reader)
                11 -> {
                    deviationIsPossible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviationIsPossible", "deviationIsPossible", reader
                    )
                }
                12 -> {
                    onSchedule = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onSchedule",
                            "onSchedule", reader)
                }
                13 -> {
                    canceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canceled",
                            "canceled", reader)
                }
                14 -> {
                    preRoute = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preRoute",
                            "preRoute", reader)
                    // Marks preRoute as supplied by clearing bit 14: 0x00004000 is 1 shl 14,
                    // matching its index in options.
                    mask = mask and 0x00004000.inv()
                }
                15 -> {
                    postRoute = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postRoute",
                            "postRoute", reader)
                    mask = mask and 0x00008000.inv()
                }
                16 -> {
                    inUserRoute = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inUserRoute",
                            "inUserRoute", reader)
                    mask = mask and 0x00010000.inv()
                }
                17 -> {
                    routeStartStation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "routeStartStation", "routeStartStation", reader
                    )
                    mask = mask and 0x00020000.inv()
                }
                18 -> {
                    routeFinishStation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "routeFinishStation", "routeFinishStation", reader
                    )
                    mask = mask and 0x00040000.inv()
                }
                19 -> {
                    routeSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeSize",
                            "routeSize", reader)
                    // routeSize is index 19, so it clears 0x00080000, which is 1 shl 19.
                    mask = mask and 0x00080000.inv()
                }
                20 -> {
                    routeIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeIndex",
                            "routeIndex", reader)
                    mask = mask and 0x00100000.inv()
                }
                21 -> {
                    lineStartStation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lineStartStation", "lineStartStation", reader
                    )
                    mask = mask and 0x00200000.inv()
                }
                22 -> {
                    lineFinishStation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lineFinishStation", "lineFinishStation", reader
                    )
                    // lineFinishStation is index 22, the highest defaulted bit: 0x00400000 is 1
                    // shl 22.
                    mask = mask and 0x00400000.inv()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object even when the
        // later construction throws.
        reader.endObject()
        // -8372225 is -1 with bits 14 through 22 cleared (0xFF803FFF, since those bits sum to
        // 0x7FC000, which is 8372224). It holds only when all nine defaulted properties were read,
        // so the plain constructor can take them as they are. Required properties are still
        // checked, because they may be absent even then.
        if (mask == -8372225) {
            // All parameters present.
            return ScheduleStation(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    arrivalTime = arrivalTime,
                    adjustedArrivalTime = adjustedArrivalTime,
                    departureTime = departureTime,
                    adjustedDepartureTime = adjustedDepartureTime,
                    skip = skip ?: throw Util.missingProperty("skip", "skip", reader),
                    stationId = stationId,
                    station = station,
                    scheduleId = scheduleId ?: throw Util.missingProperty("scheduleId", "scheduleId", reader),
                    schedule = schedule,
                    deviation = deviation,
                    deviationIsPossible = deviationIsPossible ?: throw Util.missingProperty(
                            "deviationIsPossible", "deviationIsPossible", reader
                    ),
                    onSchedule = onSchedule ?: throw Util.missingProperty("onSchedule", "onSchedule", reader),
                    canceled = canceled ?: throw Util.missingProperty("canceled", "canceled",
                            reader),
                    preRoute = preRoute as Boolean,
                    postRoute = postRoute as Boolean,
                    inUserRoute = inUserRoute as Boolean,
                    routeStartStation = routeStartStation as Boolean,
                    routeFinishStation = routeFinishStation as Boolean,
                    routeSize = routeSize as Int,
                    routeIndex = routeIndex as Int,
                    lineStartStation = lineStartStation as Boolean,
                    lineFinishStation = lineFinishStation as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ScheduleStation> = this.constructorRef ?:
            ScheduleStation::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    StationModel::class.java,
                    Long::class.javaPrimitiveType,
                    Schedule::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Caches the looked-up constructor so reflection runs only on the first call that
                // needs defaults.
                this@ScheduleStationJsonAdapter.constructorRef = this
            }
            // Arguments follow the declared parameter order, then the mask and null for the marker
            // parameter. A missing required property throws before the constructor is invoked. For
            // example, an object lacking only routeIndex leaves bit 20 set, so routeIndex takes
            // its declared default.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    arrivalTime,
                    adjustedArrivalTime,
                    departureTime,
                    adjustedDepartureTime,
                    skip ?: throw Util.missingProperty("skip", "skip", reader),
                    stationId,
                    station,
                    scheduleId ?: throw Util.missingProperty("scheduleId", "scheduleId", reader),
                    schedule,
                    deviation,
                    deviationIsPossible ?: throw Util.missingProperty(
                            "deviationIsPossible", "deviationIsPossible", reader
                    ),
                    onSchedule ?: throw Util.missingProperty("onSchedule", "onSchedule", reader),
                    canceled ?: throw Util.missingProperty("canceled", "canceled", reader),
                    preRoute,
                    postRoute,
                    inUserRoute,
                    routeStartStation,
                    routeFinishStation,
                    routeSize,
                    routeIndex,
                    lineStartStation,
                    lineFinishStation,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every property unconditionally, in Options order. JSON produced here and read back by
     * fromJson therefore leaves the mask at -8372225 and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleStation?) {
        if (value == null) {
            // Null values are refused here; nullSafe() wraps the adapter to accept them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("arrivalTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.arrivalTime)
        writer.name("adjustedArrivalTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.adjustedArrivalTime)
        writer.name("departureTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.departureTime)
        writer.name("adjustedDepartureTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.adjustedDepartureTime)
        writer.name("skip")
        booleanAdapter.toJson(writer, value.skip)
        writer.name("stationId")
        nullableLongAdapter.toJson(writer, value.stationId)
        writer.name("station")
        nullableStationModelAdapter.toJson(writer, value.station)
        writer.name("scheduleId")
        longAdapter.toJson(writer, value.scheduleId)
        writer.name("schedule")
        nullableScheduleAdapter.toJson(writer, value.schedule)
        writer.name("deviation")
        nullableIntAdapter.toJson(writer, value.deviation)
        writer.name("deviationIsPossible")
        booleanAdapter.toJson(writer, value.deviationIsPossible)
        writer.name("onSchedule")
        booleanAdapter.toJson(writer, value.onSchedule)
        writer.name("canceled")
        booleanAdapter.toJson(writer, value.canceled)
        writer.name("preRoute")
        booleanAdapter.toJson(writer, value.preRoute)
        writer.name("postRoute")
        booleanAdapter.toJson(writer, value.postRoute)
        writer.name("inUserRoute")
        booleanAdapter.toJson(writer, value.inUserRoute)
        writer.name("routeStartStation")
        booleanAdapter.toJson(writer, value.routeStartStation)
        writer.name("routeFinishStation")
        booleanAdapter.toJson(writer, value.routeFinishStation)
        writer.name("routeSize")
        intAdapter.toJson(writer, value.routeSize)
        writer.name("routeIndex")
        intAdapter.toJson(writer, value.routeIndex)
        writer.name("lineStartStation")
        booleanAdapter.toJson(writer, value.lineStartStation)
        writer.name("lineFinishStation")
        booleanAdapter.toJson(writer, value.lineFinishStation)
        writer.endObject()
    }

    override fun toString(): String {
        // Names the target type in the adapter's printed form, which helps tell adapters apart in
        // logs and errors.
        return "GeneratedJsonAdapter(${"ScheduleStation"})"
    }
}
