/*
 * Reads and writes Gateway as a JSON object with url and data keys, both handled by one nullable
 * String adapter. Missing or null keys give null properties. Writing always emits both keys in the
 * same order, even when their values are null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GatewayJsonAdapter(moshi: Moshi) : JsonAdapter<Gateway>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Gateway").append(')') }

  override fun fromJson(reader: JsonReader): Gateway {
    var url: String? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> data = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Gateway(url, data)
  }

  override fun toJson(writer: JsonWriter, value_: Gateway?) {
    // A null Gateway itself is refused, although its properties may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
