/*
 * Converts JSON objects to and from Partner.Offer. The keys actionImage and actionWebAddress map
 * onto imageUrl and siteUrl, and the other five keys map onto properties of the same name. Reading
 * walks the object once, matching each key by its index in options, and records each key it sees
 * by clearing one bit of mask0. If all seven keys appeared, the normal constructor is called;
 * otherwise a reflectively found defaults constructor receives the mask so the unseen properties
 * take their declared defaults. Writing emits the seven keys in a fixed order.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Partner_OfferJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Partner.Offer>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson, and bit n of
   * mask0 belongs to index n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionImage", "logo", "title",
      "description", "actionWebAddress", "code", "display")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "display")

  /**
   * The reflective lookup of the defaults constructor is cached here after first use; concurrent
   * readers may each look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<Partner.Offer>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Partner.Offer").append(')')
  }

  override fun fromJson(reader: JsonReader): Partner.Offer {
    var imageUrl: String? = null
    var logo: String? = null
    var title: String? = null
    var description: String? = null
    var siteUrl: String? = null
    var code: String? = null
    var display: Int? = 0
    // Starts with all bits set and each key read clears its bit, so an explicit JSON null for a
    // string still counts as present and overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          siteUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          // A JSON null for display is rejected rather than defaulted, because the constructor
          // takes a primitive int.
          display = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display",
              reader)
          mask0 = mask0 and (64.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning every key was seen. For example, a body
    // with only display missing leaves bit 6 set, giving -64, so the defaults constructor is used.
    return if (mask0 == -128) {
      // All parameters present, call constructor directly
      Partner.Offer(
          imageUrl,
          logo,
          title,
          description,
          siteUrl,
          code,
          display!!
      )
    } else {
      // Some parameters missing, use the synthetic defaults constructor
      val localConstructor: Constructor<Partner.Offer> = this.constructorRef ?:
          Partner.Offer::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val instance = localConstructor.newInstance(
          imageUrl,
          logo,
          title,
          description,
          siteUrl,
          code,
          display,
          mask0,
          /*DefaultConstructorMarker*/null
      )
      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: Partner.Offer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionImage")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("actionWebAddress")
    nullableStringAdapter.toJson(writer, value_.siteUrl)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("display")
    intAdapter.toJson(writer, value_.display)
    writer.endObject()
  }
}
