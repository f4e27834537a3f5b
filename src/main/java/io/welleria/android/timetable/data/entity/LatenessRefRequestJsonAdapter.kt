/*
 * Converts LatenessRefRequest to and from a JSON object whose keys equal the property names.
 * Reading walks the object's members and matches each key against a fixed name table. It decodes
 * each value with a per-type adapter into a nullable local. It builds the request only after the
 * object closes, so all twelve keys must be present and non-null. Writing emits all twelve keys in
 * one fixed order through the same adapters, which are looked up once from the given Moshi at
 * construction.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime

/**
 * Moshi finds this class from the LatenessRefRequest name plus the JsonAdapter suffix and passes
 * its own instance to this constructor.
 */
class LatenessRefRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LatenessRefRequest>() {

    /**
     * Each name's position is the case number that selectName returns in fromJson. For example,
     * "fromStationName" yields 5, so reordering or inserting names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "arrivalTime", "departureTime",
            "fromStationId", "toStationId", "fromStationName", "toStationName", "trainFinishStationId",
            "trainFinishStationName", "trainStartStationId", "trainStartStationName", "trainNumber")

    /**
     * One adapter per value type is shared by every property of that type. The last argument only
     * labels lookup error messages, which is why it names just one of those properties.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")
    /**
     * In Kotlin, Long::class.java is the primitive long class, so Moshi supplies its built-in
     * number adapter here.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "fromStationId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromStationName")

    /**
     * This text is what identifies the adapter in Moshi error and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LatenessRefRequest)"

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null throws through unexpectedNull as soon as it is read. An absent key throws through
     * missingProperty only after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): LatenessRefRequest {
        reader.beginObject()

        // Each local starts as null, so a null after the loop can only mean that key never
        // appeared.
        var date: LocalDate? = null
        var arrivalTime: LocalDateTime? = null
        var departureTime: LocalDateTime? = null
        var fromStationId: Long? = null
        var toStationId: Long? = null
        var fromStationName: String? = null
        var toStationName: String? = null
        var trainFinishStationId: Long? = null
        var trainFinishStationName: String? = null
        var trainStartStationId: Long? = null
        var trainStartStationName: String? = null
        var trainNumber: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> date = localDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> arrivalTime = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("arrivalTime", "arrivalTime", reader)
                2 -> departureTime = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("departureTime", "departureTime", reader)
                3 -> fromStationId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fromStationId", "fromStationId", reader)
                4 -> toStationId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("toStationId", "toStationId", reader)
                5 -> fromStationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fromStationName", "fromStationName", reader)
                6 -> toStationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("toStationName", "toStationName", reader)
                7 -> trainFinishStationId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainFinishStationId", "trainFinishStationId", reader)
                8 -> trainFinishStationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainFinishStationName", "trainFinishStationName", reader)
                9 -> trainStartStationId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainStartStationId", "trainStartStationId", reader)
                10 -> trainStartStationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainStartStationName", "trainStartStationName", reader)
                11 -> trainNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainNumber", "trainNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the reader on the value. skipValue also discards
                    // it, nested arrays or objects included, so the next hasNext sees the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the checks below, so a missing-key error is raised
        // with the reader already past the object.
        reader.endObject()
        // Example: an object with every key except trainNumber arrives here with trainNumber still
        // null, so missingProperty throws naming it and no partial request is returned.
        return LatenessRefRequest(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                arrivalTime = arrivalTime ?: throw Util.missingProperty("arrivalTime", "arrivalTime", reader),
                departureTime = departureTime ?: throw Util.missingProperty("departureTime", "departureTime", reader),
                fromStationId = fromStationId ?: throw Util.missingProperty("fromStationId", "fromStationId", reader),
                toStationId = toStationId ?: throw Util.missingProperty("toStationId", "toStationId", reader),
                fromStationName = fromStationName ?: throw Util.missingProperty("fromStationName", "fromStationName", reader),
                toStationName = toStationName ?: throw Util.missingProperty("toStationName", "toStationName", reader),
                trainFinishStationId = trainFinishStationId ?: throw Util.missingProperty("trainFinishStationId", "trainFinishStationId", reader),
                trainFinishStationName = trainFinishStationName ?: throw Util.missingProperty("trainFinishStationName", "trainFinishStationName", reader),
                trainStartStationId = trainStartStationId ?: throw Util.missingProperty("trainStartStationId", "trainStartStationId", reader),
                trainStartStationName = trainStartStationName ?: throw Util.missingProperty("trainStartStationName", "trainStartStationName", reader),
                trainNumber = trainNumber ?: throw Util.missingProperty("trainNumber", "trainNumber", reader)
        )
    }

    /**
     * Keys are written in the same order as the options table, and every property is non-null, so
     * all twelve are always written and fromJson can read the output back into an equal request.
     */
    override fun toJson(writer: JsonWriter, value_: LatenessRefRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        localDateAdapter.toJson(writer, value_.date)
        writer.name("arrivalTime")
        localDateTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("departureTime")
        localDateTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("fromStationId")
        longAdapter.toJson(writer, value_.fromStationId)
        writer.name("toStationId")
        longAdapter.toJson(writer, value_.toStationId)
        writer.name("fromStationName")
        stringAdapter.toJson(writer, value_.fromStationName)
        writer.name("toStationName")
        stringAdapter.toJson(writer, value_.toStationName)
        writer.name("trainFinishStationId")
        longAdapter.toJson(writer, value_.trainFinishStationId)
        writer.name("trainFinishStationName")
        stringAdapter.toJson(writer, value_.trainFinishStationName)
        writer.name("trainStartStationId")
        longAdapter.toJson(writer, value_.trainStartStationId)
        writer.name("trainStartStationName")
        stringAdapter.toJson(writer, value_.trainStartStationName)
        writer.name("trainNumber")
        stringAdapter.toJson(writer, value_.trainNumber)
        writer.endObject()
    }
}
