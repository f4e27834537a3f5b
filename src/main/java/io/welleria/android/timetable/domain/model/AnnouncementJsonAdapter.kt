/*
 * Moshi adapter for Announcement. Reading collects each matched field into a nullable local, then
 * builds the object with its primary constructor. Since no parameter has a default, no mask or
 * reflection is needed. id and read must be present and non-null, while the other fields stay null
 * when absent. Writing emits all seven names in declaration order.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class AnnouncementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announcement>() {
    /**
     * The order fixes the selectName indexes, from id at 0 through read at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "message", "link",
        "createdAt", "updatedAt", "read")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter<LocalDate?>(LocalDate::class.java,
        emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "message")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "read")

    /**
     * Capacity 34 is the length of "GeneratedJsonAdapter(Announcement)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Announcement").append(')') }

    override fun fromJson(reader: JsonReader): Announcement {
        // Nullable locals tell an absent key apart from one that was read, so a missing id or read
        // can be reported after the loop.
        var id: Long? = null
        var date: LocalDate? = null
        var message: String? = null
        var link: String? = null
        var createdAt: LocalDateTime? = null
        var updatedAt: LocalDateTime? = null
        var read: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values; a key that repeats overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id fails here, naming the field and the reader path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = nullableLocalDateAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                5 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
            }
        }
        reader.endObject()
        // An absent id or read fails here; for example, {"id": 5} throws for read.
        return Announcement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date,
            message = message,
            link = link,
            createdAt = createdAt,
            updatedAt = updatedAt,
            read = read ?: throw Util.missingProperty("read", "read", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Announcement?) {
        // Null values are rejected; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields are passed to their adapters even when null; whether they appear in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("date")
        nullableLocalDateAdapter.toJson(writer, value.date)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)

        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.createdAt)

        writer.name("updatedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.updatedAt)

        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.endObject()
    }
}
