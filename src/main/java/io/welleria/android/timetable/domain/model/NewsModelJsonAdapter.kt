/*
 * Converts a NewsModel to and from a JSON object with eight named fields, handing each value to a
 * Moshi adapter looked up once in the constructor. fromJson reads fields in any order and skips
 * unknown names. An explicit JSON null for id, createdAt, source or hashtags throws, and a missing
 * id, createdAt or source throws once the object is closed. A bitmask records whether hashtags was
 * read: if it was, the primary constructor is called directly; if not, a reflectively found
 * constructor that takes the mask lets Kotlin's default-argument handling fill hashtags. toJson
 * writes all eight names in a fixed order and rejects a null model.
 */
package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.source.local.constants.NewsType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.lang.reflect.Constructor

class NewsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsModel>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "createdAt", "date", "title", "text", "source", "url", "hashtags")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

  /**
   * Non-null and nullable adapters differ only in declared type; fromJson does the null checks
   * itself.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val newsTypeAdapter: JsonAdapter<NewsType> = moshi.adapter(NewsType::class.java, emptySet(), "source")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(),
          "hashtags",
      )

  @Volatile
  private var constructorRef: Constructor<NewsModel>? = null

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("NewsModel").append(')')
  }

  override fun fromJson(reader: JsonReader): NewsModel {
    var id: Long? = null
    var createdAt: String? = null
    var date: LocalDateTime? = null
    var title: String? = null
    var text: String? = null
    var source: NewsType? = null
    var url: String? = null
    var hashtags: List<String>? = null
    // Starts with every bit set. Bit 7 (0x80) belongs to hashtags, the eighth constructor
    // parameter, and a set bit means its default should be used.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Only an explicit null is caught here; an absent id stays null and is reported after
          // endObject.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "id", "id", reader)
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "createdAt", "createdAt", reader)
        }
        2 -> {
          // date, title, text and url take JSON null and are left null when absent.
          date = nullableLocalDateTimeAdapter.fromJson(reader)
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          text = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          source = newsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "source", "source", reader)
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          hashtags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtags",
              "hashtags", reader)
          // -1 and 0x80.inv() gives 0xffffff7f, which marks hashtags as supplied.
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Example: if hashtags was present, mask0 is 0xffffff7f and this branch runs. If it was
    // absent, mask0 stays -1 and the reflective path below runs. The cast holds because the bit is
    // cleared only after a non-null list was read.
    if (mask0 == 0xffffff7f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NewsModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          date = date,
          title = title,
          text = text,
          source = source ?: throw Util.missingProperty("source", "source", reader),
          url = url,
          hashtags = hashtags as List<String>,
      )
    } else {
      // Signature is the eight properties, then the int mask, then Moshi's marker class, matching
      // Kotlin's synthetic default-argument constructor.
      val localConstructor: Constructor<NewsModel> = constructorRef
          ?: NewsModel::class.java.getDeclaredConstructor(
              Long::class.java,
              String::class.java,
              LocalDateTime::class.javaObjectType,
              String::class.java,
              String::class.java,
              NewsType::class.java,
              String::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // hashtags is passed as null with its mask bit still set, and the final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          date,
          title,
          text,
          source ?: throw Util.missingProperty("source", "source", reader),
          url,
          hashtags,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsModel?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even for null values; whether nulls appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("date")
    nullableLocalDateTimeAdapter.toJson(writer, value_.date)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("source")
    newsTypeAdapter.toJson(writer, value_.source)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("hashtags")
    listOfStringAdapter.toJson(writer, value_.hashtags)
    writer.endObject()
  }
}
