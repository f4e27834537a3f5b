/*
 * Converts AnnouncementEntity to and from a JSON object with seven fixed keys, handing each value
 * to a Moshi adapter chosen by its type. Reading matches keys through a shared Options table whose
 * positions select the branches of fromJson. It then builds an entity with its no-argument
 * constructor and overwrites only the properties the JSON supplied. Writing emits the same seven
 * names in the same order from the entity's current values.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

internal class AnnouncementEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementEntity>() {
    /**
     * Positions here are the indexes selectName returns, so 0 is createdAt and 6 is updatedAt;
     * reordering the names would send values into the wrong branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("createdAt", "date", "id", "link", "message", "read", "updatedAt")

    /**
     * Shared by createdAt and updatedAt; the last argument only labels the property in Moshi's
     * error messages.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "date")

    /**
     * Looked up by primitive class; the id and read branches in fromJson reject a null result with
     * an error naming the field and the reader path.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "read")

    override fun toString(): String =
            buildString(40) {
                append("GeneratedJsonAdapter(").append("AnnouncementEntity").append(')')
            }

    override fun fromJson(reader: JsonReader): AnnouncementEntity {
        reader.beginObject()
        var createdAt: LocalDateTime? = null
        var date: LocalDate? = null
        var id: Long? = null
        var link: String? = null
        var message: String? = null
        var read: Boolean? = null
        var updatedAt: LocalDateTime? = null
        // Nullable properties are only assigned when they were present in the JSON
        var createdAt_set = 0
        var date_set = 0
        var link_set = 0
        var message_set = 0
        var updatedAt_set = 0
        // Unknown keys are skipped, and a repeated key overwrites the earlier value, so
        // {"id":1,"id":2} yields id 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    createdAt_set = 1
                }
                1 -> {
                    date = nullableLocalDateAdapter.fromJson(reader)
                    date_set = 1
                }
                2 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    link_set = 1
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = 1
                }
                5 -> {
                    read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        throw Util.unexpectedNull("read", "read", reader)
                    }
                }
                6 -> {
                    updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    updatedAt_set = 1
                }
            }
        }
        reader.endObject()
        // Properties start from whatever the no-argument constructor sets; a key given as null
        // still counts as set, so {"link":null} stores null while a missing link keeps the
        // constructed value.
        val result = AnnouncementEntity()
        if (createdAt_set == 1) {
            result.createdAt = createdAt
        }
        if (date_set == 1) {
            result.date = date
        }
        // id and read have no set flags: when absent the local stays null and the elvis keeps the
        // constructed value.
        result.id = id ?: result.id
        if (link_set == 1) {
            result.link = link
        }
        if (message_set == 1) {
            result.message = message
        }
        result.read = read ?: result.read
        if (updatedAt_set == 1) {
            result.updatedAt = updatedAt
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnnouncementEntity?
    ) {
        // Null input is rejected; callers needing null output must use this adapter's nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go to the nullable adapters instead of being skipped here, so whether
        // they appear as JSON null is left to those adapters and the writer.
        writer.beginObject()
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("date")
        nullableLocalDateAdapter.toJson(writer, value_.date)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("updatedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
