/*
 * Converts JSON objects to and from PartnerOfferEntity with Moshi. fromJson reads keys into locals
 * and tracks in a bit mask which defaulted constructor parameters were absent. If none were
 * absent, it calls the constructor directly. Otherwise it reflectively calls Kotlin's synthetic
 * defaults constructor, which is cached in constructorRef after the first lookup and uses the mask
 * to apply declared defaults.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PartnerOfferEntity].
 */
public class PartnerOfferEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerOfferEntity>() {
  /**
   * Positions here are both the when branch numbers and the bit numbers in mask0, so they follow
   * the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "partnerId", 
      "imageUrl", 
      "logo", 
      "title", 
      "description", 
      "siteUrl", 
      "code", 
      "display")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "partnerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "display")

  @Volatile
  private var constructorRef: Constructor<PartnerOfferEntity>? = null

  /**
   * 40 is the length of "GeneratedJsonAdapter(PartnerOfferEntity)": 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PartnerOfferEntity").append(')') }

  override fun fromJson(reader: JsonReader): PartnerOfferEntity {
    var id: Long? = null
    var partnerId: String? = null
    var imageUrl: String? = null
    var logo: String? = null
    var title: String? = null
    var description: String? = null
    var siteUrl: String? = null
    var code: String? = null
    // If display is absent, its mask bit stays set, so the constructor applies its own default and
    // ignores this 0.
    var display: Int? = 0
    // A set bit means the parameter at that position falls back to its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // Each and clears one parameter's bit: -0x2 clears bit 0 for id, -0x5 clears bit 2, and
          // so on up to -0x101 for bit 8, which is display.
          mask0 = mask0 and -0x2
        }
        // partnerId has no default, so it clears no bit, and an absent key passes null.
        1 -> partnerId = nullableStringAdapter.fromJson(reader)
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          siteUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          display = intAdapter.fromJson(reader)
          if (display == null) {
            throw Util.unexpectedNull("display", "display", reader)
          }
          mask0 = mask0 and -0x101
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe02 has bits 0 and 2–8 clear, so all eight defaulted parameters were read; bit 1
    // stays set because partnerId never clears it. Example: input with only id and partnerId gives
    // 0xfffffffe, so the reflective path runs.
    return if (mask0 == 0xfffffe02.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PartnerOfferEntity(
          id = id,
          partnerId = partnerId,
          imageUrl = imageUrl,
          logo = logo,
          title = title,
          description = description,
          siteUrl = siteUrl,
          code = code,
          display = display!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PartnerOfferEntity> = this.constructorRef ?:
          PartnerOfferEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments are the nine properties followed by the mask and the marker, in the order of
      // the looked-up signature.
      localConstructor.newInstance(
          id,
          partnerId,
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
    }
  }

  /**
   * A null offer throws; null properties reach the nullable adapters, and serializeNulls decides
   * whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: PartnerOfferEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("partnerId")
    nullableStringAdapter.toJson(writer, value_.partnerId)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("siteUrl")
    nullableStringAdapter.toJson(writer, value_.siteUrl)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("display")
    intAdapter.toJson(writer, value_.display)
    writer.endObject()
  }
}
