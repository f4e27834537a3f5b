/*
 * Converts StationTimes to and from a six-key JSON object through Moshi, using adapters taken from
 * the Moshi instance when the adapter is built. fromJson reads the keys in any order into local
 * variables. It records in mask0 which of actualTimes and isForwardDirection were present. When
 * both were read it calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor, which is looked up once by reflection and cached in constructorRef. toJson writes
 * the same six keys in a fixed order.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationTimesJsonAdapter(moshi: Moshi) : JsonAdapter<StationTimes>() {
    /**
     * The order of these names sets the indices that selectName returns and that the when branches
     * in fromJson match, so reordering one without the other sends values into the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromStation", "toStation",
            "stationFromTimes", "stationToTimes", "actualTimes", "isForwardDirection")

    /**
     * fromStation and toStation share this adapter; the last argument only names the property in
     * Moshi's error messages.
     */
    private val nullableStationModelAdapter: JsonAdapter<StationModel?> =
            moshi.adapter(StationModel::class.java, emptySet(), "fromStation")

    /**
     * stationFromTimes and stationToTimes share this adapter, and fromJson turns a null result
     * from it into an error.
     */
    private val listOfStationTimeAdapter: JsonAdapter<List<StationTime>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationTime::class.java),
                    emptySet(), "stationFromTimes")

    /**
     * Same list type as the adapter above, but for actualTimes the null result is kept and
     * assigned as it is.
     */
    private val nullableListOfStationTimeAdapter: JsonAdapter<List<StationTime>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationTime::class.java),
                    emptySet(), "actualTimes")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isForwardDirection")

    @Volatile
    private var constructorRef: Constructor<StationTimes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StationTimes)"

    override fun fromJson(reader: JsonReader): StationTimes {
        var fromStation: StationModel? = null
        var toStation: StationModel? = null
        var stationFromTimes: List<StationTime>? = null
        var stationToTimes: List<StationTime>? = null
        var actualTimes: List<StationTime>? = null
        var isForwardDirection: Boolean? = false
        // mask0 starts with all bits set, and each defaulted parameter that is read clears its own
        // bit: bit 4 (0x10) for actualTimes and bit 5 (0x20) for isForwardDirection. Clearing both
        // gives -49, which is -0x31.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has its name and its whole value skipped, so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fromStation = nullableStationModelAdapter.fromJson(reader)
                1 -> toStation = nullableStationModelAdapter.fromJson(reader)
                2 -> {
                    // A JSON null here throws at once, while an absent key leaves the variable
                    // null and fails after the loop with unexpectedNull.
                    stationFromTimes = listOfStationTimeAdapter.fromJson(reader) ?: throw Util.missingProperty("stationFromTimes", "stationFromTimes", reader)

                }
                3 -> {
                    stationToTimes = listOfStationTimeAdapter.fromJson(reader) ?: throw Util.missingProperty("stationToTimes", "stationToTimes", reader)
                }
                4 -> {
                    actualTimes = nullableListOfStationTimeAdapter.fromJson(reader)
                    // Null Default --> Strip constructor mask bit 4
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isForwardDirection = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("isForwardDirection", "isForwardDirection", reader)
                    // Non-Null Primitive --> Strip constructor mask bit 5
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // Example: input with actualTimes but without isForwardDirection gives -1 and 0x10.inv() =
        // -17, which is not -49, so the reflective branch runs with bit 5 still set.
        return if (mask0 == -0x31) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            StationTimes(
                    fromStation = fromStation,
                    toStation = toStation,
                    stationFromTimes = stationFromTimes ?: throw Util.unexpectedNull("stationFromTimes", "stationFromTimes", reader),
                    stationToTimes = stationToTimes ?: throw Util.unexpectedNull("stationToTimes", "stationToTimes", reader),
                    actualTimes = actualTimes,
                    isForwardDirection = isForwardDirection!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                    this.constructorRef ?: StationTimes::class.java.getDeclaredConstructor(
                            StationModel::class.java,
                            StationModel::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The two trailing arguments, mask0 and null, fill the Int mask and
            // DefaultConstructorMarker parameters; each bit still set tells the constructor to use
            // that parameter's default instead of the passed value.
            localConstructor.newInstance(
                    fromStation,
                    toStation,
                    stationFromTimes ?: throw Util.unexpectedNull("stationFromTimes", "stationFromTimes", reader),
                    stationToTimes ?: throw Util.unexpectedNull("stationToTimes", "stationToTimes", reader),
                    actualTimes,
                    isForwardDirection,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StationTimes?) {
        // Null is rejected instead of written, so every successful call produces an object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and the nullable fields are passed to
        // their adapters even when they are null.
        writer.name("fromStation")
        nullableStationModelAdapter.toJson(writer, value_.fromStation)
        writer.name("toStation")
        nullableStationModelAdapter.toJson(writer, value_.toStation)
        writer.name("stationFromTimes")
        listOfStationTimeAdapter.toJson(writer, value_.stationFromTimes)
        writer.name("stationToTimes")
        listOfStationTimeAdapter.toJson(writer, value_.stationToTimes)
        writer.name("actualTimes")
        nullableListOfStationTimeAdapter.toJson(writer, value_.actualTimes)
        writer.name("isForwardDirection")
        booleanAdapter.toJson(writer, value_.isForwardDirection)
        writer.endObject()
    }
}
