/*
 * Converts NewsEntity to and from a JSON object with eight keys using Moshi's streaming API.
 * fromJson matches keys against the name table, stores the values in locals and copies them onto a
 * fresh NewsEntity. Absent keys therefore keep the defaults, and unknown keys are skipped. An
 * explicit null fails the read for every key except date, the only one that can be set to null.
 * toJson writes all eight properties in table order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class NewsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsEntity>() {
    /**
     * Index in this table must match the when branches in fromJson: 0 is createdAt, 1 is date and
     * 7 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "date", "hashtags",
        "id", "source", "text", "title", "url")

    /**
     * One adapter serves createdAt, source, text, title and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * This is a boxed adapter for LocalDateTime, the only property here that accepts an explicit JSON null.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
        LocalDateTime::class.java, emptySet(), "date")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "hashtags")

    /**
     * Primitive long adapter for id; in fromJson a null result becomes an error rather than 0.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Capacity 32 is exactly 21, plus 10 for NewsEntity, plus 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NewsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NewsEntity {
        var createdAt: String? = null
        var date: LocalDateTime? = null
        var hashtags: List<String>? = null
        var id: Long? = null
        var source: String? = null
        var text: String? = null
        var title: String? = null
        var url: String? = null
        // Records that a date key appeared, since a null date local alone cannot tell an explicit
        // null from absence.
        var `date$isSet` = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: the name and its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> createdAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "createdAt", reader)
                1 -> {
                    // Unlike the other branches, a null here is kept and marked as set.
                    date = nullableLocalDateTimeAdapter.fromJson(reader)
                    `date$isSet` = true
                }
                2 -> hashtags = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hashtags", "hashtags", reader)
                3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                4 -> source = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("source", "source", reader)
                5 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                7 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
            }
        }
        reader.endObject()
        // Trace: {"id": 5, "date": null} gives id 5, a null date, empty hashtags and empty
        // strings; {"id": 5} alone gives the same result, because date already defaults to null.
        return NewsEntity().apply {
            this.createdAt = createdAt ?: this.createdAt
            if (`date$isSet`) {
                this.date = date
            }
            this.hashtags = hashtags ?: this.hashtags
            this.id = id ?: this.id
            this.source = source ?: this.source
            this.text = text ?: this.text
            this.title = title ?: this.title
            this.url = url ?: this.url
        }
    }

    /**
     * A null value throws rather than being written as JSON null; wrap this adapter with
     * nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, `value`: NewsEntity?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in table order, date through the nullable adapter so a null
        // date reaches the writer.
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, `value`.createdAt)
        writer.name("date")
        nullableLocalDateTimeAdapter.toJson(writer, `value`.date)
        writer.name("hashtags")
        listOfStringAdapter.toJson(writer, `value`.hashtags)
        writer.name("id")
        longAdapter.toJson(writer, `value`.id)
        writer.name("source")
        stringAdapter.toJson(writer, `value`.source)
        writer.name("text")
        stringAdapter.toJson(writer, `value`.text)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("url")
        stringAdapter.toJson(writer, `value`.url)
        writer.endObject()
    }
}
