/*
 * Converts between JSON objects and LatenessHistoryResponse.HistoryRef values using Moshi, with
 * one field adapter per value type shared across fields. fromJson matches each key against a fixed
 * name table and keeps each value in a local. Once the object closes, it builds the result through
 * the regular constructor if both fromStationId and fromStationName were read, and otherwise
 * through a cached reflective constructor that takes a bit mask of parameters to default. Thirteen
 * fields must be present and non-null, while the last two may be absent. toJson writes all fifteen
 * fields in one fixed order and refuses a null value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Constructor

/**
 * Bound to one Moshi instance; it holds the field adapters it got from that instance plus the
 * cached constructor, and keeps no per-call state.
 */
class LatenessHistoryResponse_HistoryRefJsonAdapter(moshi: Moshi) : JsonAdapter<LatenessHistoryResponse.HistoryRef>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson (0 = arrivalTime through 14 = fromStationName); inserting or
     * reordering a name shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "arrivalTime", "dateOfIssue", "dateOfLate", "departureTime",
        "id", "lateStationId", "lateStationName", "lateness", "trainFinishStationId",
        "trainFinishStationName", "trainNumber", "trainStartStationId",
        "trainStartStationName", "fromStationId", "fromStationName"
    )
    /**
     * Each value type gets one adapter, requested once with no qualifier annotations and reused by
     * every field of that type; the trailing name is the field Moshi reports if the lookup fails.
     */
    private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(
        LocalDateTime::class.java, emptySet(),
        "arrivalTime"
    )
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lateStationName")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "lateness")

    @Volatile
    private var constructorRef: Constructor<LatenessHistoryResponse.HistoryRef>? = null
    /**
     * Each field is read into a nullable local so that absence can be detected after the loop; a
     * JSON null for a known key throws at once, while a missing required key throws only after the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): LatenessHistoryResponse.HistoryRef {

        var arrivalTime: LocalDateTime? = null
        var dateOfIssue: LocalDateTime? = null
        var dateOfLate: LocalDateTime? = null
        var departureTime: LocalDateTime? = null
        var id: Long? = null
        var lateStationId: Long? = null
        var lateStationName: String? = null
        var lateness: Int? = null
        var trainFinishStationId: Long? = null
        var trainFinishStationName: String? = null
        var trainNumber: Long? = null
        var trainStartStationId: Long? = null
        var trainStartStationName: String? = null
        // Starts at 0 instead of null because the defaults constructor takes a primitive long; if
        // the key never appears, this 0 is still passed but the constructor uses its declared
        // default, since bit 13 of mask stays set.
        var fromStationId = 0L
        var fromStationName: String? = null
        // Mask for the defaults constructor, where a set bit means use the declared default for
        // that parameter; all bits start set, and only bits 13 and 14 are ever cleared, each when
        // its key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    arrivalTime = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "arrivalTime", "arrivalTime", reader
                    )
                }
                1 -> {
                    dateOfIssue = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dateOfIssue", "dateOfIssue", reader
                    )
                }
                2 -> {
                    dateOfLate = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dateOfLate", "dateOfLate", reader
                    )
                }
                3 -> {
                    departureTime = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "departureTime", "departureTime", reader
                    )
                }
                4 -> {
                    // The long fields all share longAdapter; a null result throws unexpectedNull
                    // naming the field and the reader's current path.
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                5 -> {
                    lateStationId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lateStationId", "lateStationId", reader
                    )
                }
                6 -> {
                    lateStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lateStationName", "lateStationName", reader
                    )
                }
                7 -> {
                    lateness = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lateness", "lateness", reader
                    )
                }
                8 -> {
                    trainFinishStationId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trainFinishStationId", "trainFinishStationId", reader
                    )
                }
                9 -> {
                    trainFinishStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trainFinishStationName", "trainFinishStationName", reader
                    )
                }
                10 -> {
                    trainNumber = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trainNumber", "trainNumber", reader
                    )
                }
                11 -> {
                    trainStartStationId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trainStartStationId", "trainStartStationId", reader
                    )
                }
                12 -> {
                    trainStartStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trainStartStationName", "trainStartStationName", reader
                    )
                }
                13 -> {
                    fromStationId =
                            longAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "fromStationId",
                                "fromStationId",
                                reader
                            )
                    // Clearing bit 13 (0x2000 = 8192) records that fromStationId was supplied, so
                    // the constructor takes the value read instead of its default.
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    fromStationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fromStationName", "fromStationName", reader
                    )
                    // Bit 14 (0x4000 = 16384) is cleared only after a non-null string was read,
                    // which is what lets the direct branch below cast fromStationName to String.
                    mask = mask and 0x4000.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whatever
        // value follows in an enclosing array or object.
        reader.endObject()

        // -24577 equals -1 with bits 13 and 14 cleared (-1 - 8192 - 16384), meaning both optional
        // keys were read. For example, JSON with fromStationId but no fromStationName leaves mask
        // at -8193, which fails this test and takes the reflective path.
        if (mask == -24577) {
            // All parameters with defaults were read; call the constructor directly.
            return LatenessHistoryResponse.HistoryRef(
                arrivalTime = arrivalTime ?: throw missingProperty(
                    "arrivalTime",
                    "arrivalTime",
                    reader
                ),
                dateOfIssue = dateOfIssue ?: throw missingProperty(
                    "dateOfIssue",
                    "dateOfIssue",
                    reader
                ),
                dateOfLate = dateOfLate ?: throw missingProperty(
                    "dateOfLate",
                    "dateOfLate",
                    reader
                ),
                departureTime = departureTime ?: throw missingProperty(
                    "departureTime",
                    "departureTime",
                    reader
                ),
                id = id ?: throw missingProperty("id", "id", reader),
                lateStationId = lateStationId ?: throw missingProperty(
                    "lateStationId",
                    "lateStationId",
                    reader
                ),
                lateStationName = lateStationName ?: throw missingProperty(
                    "lateStationName",
                    "lateStationName",
                    reader
                ),
                lateness = lateness ?: throw missingProperty("lateness", "lateness", reader),
                trainFinishStationId = trainFinishStationId ?: throw missingProperty(
                    "trainFinishStationId",
                    "trainFinishStationId",
                    reader
                ),
                trainFinishStationName = trainFinishStationName ?: throw missingProperty(
                    "trainFinishStationName",
                    "trainFinishStationName",
                    reader
                ),
                trainNumber = trainNumber ?: throw missingProperty(
                    "trainNumber",
                    "trainNumber",
                    reader
                ),
                trainStartStationId = trainStartStationId ?: throw missingProperty(
                    "trainStartStationId",
                    "trainStartStationId",
                    reader
                ),
                trainStartStationName = trainStartStationName ?: throw missingProperty(
                    "trainStartStationName",
                    "trainStartStationName",
                    reader
                ),
                fromStationId = fromStationId,
                fromStationName = fromStationName as String
            )

        } else {
            // Parameter types are the fifteen properties in declaration order, with Kotlin Long
            // and Int mapping to primitive long and int, followed by the int mask and the marker
            // type; if HistoryRef's constructor changes, this list must change too or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef
                    ?: LatenessHistoryResponse.HistoryRef::class.java.getDeclaredConstructor(
                        LocalDateTime::class.java,
                        LocalDateTime::class.java,
                        LocalDateTime::class.java,
                        LocalDateTime::class.java,
                        Long::class.java,
                        Long::class.java,
                        String::class.java,
                        Int::class.java,
                        Long::class.java,
                        String::class.java,
                        Long::class.java,
                        Long::class.java,
                        String::class.java,
                        Long::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Cached so that later calls skip the reflective lookup.
                        this.constructorRef = it
                    }
            // Arguments follow the parameter types above. The required fields are still checked
            // here, so a missing one throws missingProperty before any object is built. mask tells
            // the constructor which of the last two to replace with defaults, and the trailing
            // null fills the marker slot. With mask -8193, fromStationId from JSON is kept and
            // fromStationName gets its default.
            return localConstructor.newInstance(
                arrivalTime
                        ?: throw missingProperty("arrivalTime", "arrivalTime", reader),
                dateOfIssue
                        ?: throw missingProperty("dateOfIssue", "dateOfIssue", reader),
                dateOfLate
                        ?: throw missingProperty("dateOfLate", "dateOfLate", reader),
                departureTime
                        ?: throw missingProperty("departureTime", "departureTime", reader),
                id ?: throw missingProperty("id", "id", reader),
                lateStationId
                        ?: throw missingProperty("lateStationId", "lateStationId", reader),
                lateStationName
                        ?: throw missingProperty("lateStationName", "lateStationName", reader),
                lateness ?: throw missingProperty("lateness", "lateness", reader),
                trainFinishStationId
                        ?: throw missingProperty(
                    "trainFinishStationId",
                    "trainFinishStationId",
                    reader
                ),
                trainFinishStationName
                        ?: throw missingProperty(
                    "trainFinishStationName",
                    "trainFinishStationName",
                    reader
                ),
                trainNumber
                        ?: throw missingProperty("trainNumber", "trainNumber", reader),
                trainStartStationId
                        ?: throw missingProperty(
                    "trainStartStationId",
                    "trainStartStationId",
                    reader
                ),
                trainStartStationName
                        ?: throw missingProperty(
                    "trainStartStationName",
                    "trainStartStationName",
                    reader
                ),
                fromStationId,
                fromStationName,
                mask,
                null
            )
        }
    }

    /**
     * Writes a non-null HistoryRef as one JSON object, naming keys exactly as listed in options so
     * that fromJson can read the output back.
     */
    override fun toJson(
        writer: JsonWriter,
        ref: LatenessHistoryResponse.HistoryRef?
    ) {
        // Null is rejected instead of being written as JSON null; callers needing null support
        // must wrap this adapter with nullSafe().
        if (ref == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Every field is written on each call, in the same order as options, with no skipping
            // of defaults.
            writer.beginObject()
            writer.name("arrivalTime")
            localDateTimeAdapter.toJson(writer, ref.arrivalTime)
            writer.name("dateOfIssue")
            localDateTimeAdapter.toJson(writer, ref.dateOfIssue)
            writer.name("dateOfLate")
            localDateTimeAdapter.toJson(writer, ref.dateOfLate)
            writer.name("departureTime")
            localDateTimeAdapter.toJson(writer, ref.departureTime)
            writer.name("id")
            longAdapter.toJson(writer, ref.id)
            writer.name("lateStationId")
            longAdapter.toJson(writer, ref.lateStationId)
            writer.name("lateStationName")
            stringAdapter.toJson(writer, ref.lateStationName)
            writer.name("lateness")
            intAdapter.toJson(writer, ref.lateness)
            writer.name("trainFinishStationId")
            longAdapter.toJson(writer, ref.trainFinishStationId)
            writer.name("trainFinishStationName")
            stringAdapter.toJson(writer, ref.trainFinishStationName)
            writer.name("trainNumber")
            longAdapter.toJson(writer, ref.trainNumber)
            writer.name("trainStartStationId")
            longAdapter.toJson(writer, ref.trainStartStationId)
            writer.name("trainStartStationName")
            stringAdapter.toJson(writer, ref.trainStartStationName)
            writer.name("fromStationId")
            // The optional fields are written like the required ones, so any object produced here,
            // when read back, takes the direct-constructor branch of fromJson.
            longAdapter.toJson(writer, ref.fromStationId)
            writer.name("fromStationName")
            stringAdapter.toJson(writer, ref.fromStationName)
            writer.endObject()
        }
    }

    /**
     * The initial capacity of 56 exactly fits the result: 21 characters for the prefix, 34 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("LatenessHistoryResponse.HistoryRef")
        append(')')
    }
}
