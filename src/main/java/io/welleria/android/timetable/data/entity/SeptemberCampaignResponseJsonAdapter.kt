/*
 * Reads and writes SeptemberCampaignResponse as a JSON object keyed "data", skipping unknown keys.
 * Reading records which keys it saw in a bitmask, then uses either the plain constructor or a
 * cached reflective one that fills in defaults.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeptemberCampaignResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeptemberCampaignResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SeptemberCampaignResponse>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SeptemberCampaignResponse").append(')') }

  override fun fromJson(reader: JsonReader): SeptemberCampaignResponse? {
    var data: String? = null
    // Every bit set means every defaulted parameter is still missing; bit 0 stands for data and is
    // cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = nullableStringAdapter.fromJson(reader)
            // $mask = $mask and (1 shl 0).inv()
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: {"data":"x"} or {"data":null} leaves 0xfffffffe, so data is passed directly; {}
    // keeps -1 and falls to the reflective path.
    return if (mask0 == 0xfffffffe.toInt()) {
      SeptemberCampaignResponse(
          data = data
      )
    } else {
      // Kotlin's default-argument constructor takes the values, the mask and a marker; the lookup
      // is cached in the volatile field so it runs once and other threads see it.
      val localConstructor: Constructor<SeptemberCampaignResponse> = constructorRef ?:
          SeptemberCampaignResponse::class.java.getDeclaredConstructor(String::class.java,
           Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      val localResult = localConstructor.newInstance(
          data,
          mask0,
          null
      )
      localResult
    }
  }

  override fun toJson(writer: JsonWriter, value: SeptemberCampaignResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
