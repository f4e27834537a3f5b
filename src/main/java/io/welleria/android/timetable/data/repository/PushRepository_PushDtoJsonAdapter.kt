/*
 * Converts PushRepository.PushDto to and from a JSON object with Moshi, using value adapters
 * obtained once from the Moshi instance in the constructor. Reading matches each key against a
 * fixed options table and keeps the values in local nullable variables. The DTO is built only
 * after the object closes, so a required field that is absent or explicitly null throws. processAt
 * is the only field that may be missing or null. Writing emits all nine names in a fixed order,
 * including processAt when it is null.
 */
package io.welleria.android.timetable.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class PushRepository_PushDtoJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<PushRepository.PushDto>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson depend on this order, and inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "fromStation", "toStation",
      "id", "newsId", "openType", "pages", "processAt", "title")

  /**
   * One String adapter serves body, openType, pages and title; "body" is passed only as the field
   * name Moshi reports in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "body")

  /**
   * Shared by fromStation, toStation, id and newsId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "fromStation")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "processAt")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PushRepository.PushDto").append(')') }

  override fun fromJson(reader: JsonReader): PushRepository.PushDto {
    // Each local stays null until its key is read; a key repeated in the input overwrites the
    // earlier value.
    var body: String? = null
    var fromStation: Long? = null
    var toStation: Long? = null
    var id: Long? = null
    var newsId: Long? = null
    var openType: String? = null
    var pages: String? = null
    var processAt: LocalDateTime? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        1 -> fromStation = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStation",
            "fromStation", reader)
        2 -> toStation = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStation",
            "toStation", reader)
        3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> newsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsId", "newsId",
            reader)
        5 -> openType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openType",
            "openType", reader)
        6 -> pages = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages",
            reader)
        // Unlike the other branches, an explicit JSON null here is kept rather than rejected.
        7 -> processAt = nullableLocalDateTimeAdapter.fromJson(reader)
        8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, a key "extra" that is not in options yields -1, and both its name and its
          // whole value, even a nested object, are consumed so the loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was never present, so missingProperty throws; processAt
    // passes through as null when absent.
    return PushRepository.PushDto(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        fromStation = fromStation ?: throw Util.missingProperty("fromStation", "fromStation",
            reader),
        toStation = toStation ?: throw Util.missingProperty("toStation", "toStation", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        newsId = newsId ?: throw Util.missingProperty("newsId", "newsId", reader),
        openType = openType ?: throw Util.missingProperty("openType", "openType", reader),
        pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
        processAt = processAt,
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushRepository.PushDto?) {
    // Null input is rejected here, so callers that need null output must use nullSafe, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("fromStation")
    longAdapter.toJson(writer, value_.fromStation)
    writer.name("toStation")
    longAdapter.toJson(writer, value_.toStation)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("newsId")
    longAdapter.toJson(writer, value_.newsId)
    writer.name("openType")
    stringAdapter.toJson(writer, value_.openType)
    writer.name("pages")
    stringAdapter.toJson(writer, value_.pages)
    writer.name("processAt")
    nullableLocalDateTimeAdapter.toJson(writer, value_.processAt)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
