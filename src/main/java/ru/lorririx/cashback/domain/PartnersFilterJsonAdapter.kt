/*
 * Reads and writes PartnersFilter as a JSON object with keys id, title and isSelected. fromJson
 * collects the three values in one pass, skipping unknown keys. It tracks in mask0 only whether
 * isSelected was seen, since that is the one property with a default. id must be present and
 * non-null, while title may be absent or null. When isSelected is missing, the cached reflective
 * defaults constructor builds the object so the declared default applies.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnersFilterJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartnersFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  /**
   * Caches the defaults constructor found on first use.
   */
  @Volatile
  private var constructorRef: Constructor<PartnersFilter>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PartnersFilter").append(')')
  }

  override fun fromJson(reader: JsonReader): PartnersFilter {
    var id: String? = null
    var title: String? = null
    var isSelected: Boolean? = false
    // Only bit 2 (isSelected, index 2 in options) is ever cleared; id and title have no defaults
    // and need no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws unexpectedNull here, while a missing id is caught later by
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 2 cleared. For example, an object holding just id leaves mask0 at -1, so
    // the else branch passes the mask and isSelected gets its default.
    return if (mask0 == -5) {
      // All defaultable parameters present, call constructor directly
      PartnersFilter(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          isSelected = isSelected!!
      )
    } else {
      // Some parameters missing, use the synthetic defaults constructor
      val localConstructor: Constructor<PartnersFilter> = this.constructorRef ?:
          PartnersFilter::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val instance = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          isSelected,
          mask0,
          /*DefaultConstructorMarker*/null
      )
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: PartnersFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
