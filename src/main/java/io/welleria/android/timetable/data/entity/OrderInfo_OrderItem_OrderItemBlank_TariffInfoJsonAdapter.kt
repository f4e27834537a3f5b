/*
 * Converts TariffInfo, which has three nullable String properties, to and from a JSON object
 * through Moshi. fromJson records each name it sees as a cleared bit in mask0. It uses the primary
 * constructor when all three names appeared, and otherwise a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes displayName, tariffName and tariffType in
 * that order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OrderInfo_OrderItem_OrderItemBlank_TariffInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemBlank.TariffInfo>() {
  /**
   * Indices 0 to 2 here pick the branch and the mask bit; reordering these names without
   * reordering the branches would put values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName",
      "tariffName", "tariffType")

  /**
   * This one adapter decodes every property; a JSON null yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayName")

  /**
   * Set on first use and marked volatile so other threads see it once stored.
   */
  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemBlank.TariffInfo>? = null

  /**
   * 67 is the 21-character prefix, plus the 45-character class name, plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.OrderItemBlank.TariffInfo")
      append(')') }

  public override fun fromJson(reader: JsonReader):
      OrderInfo.OrderItem.OrderItemBlank.TariffInfo {
    var displayName: String? = null
    var tariffName: String? = null
    var tariffType: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A duplicate name overwrites the earlier value; a JSON null still counts as present, so
          // it takes the place of the default.
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          tariffName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          tariffType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three names present, -1 has bits 0 to 2 cleared, giving -8; an empty object leaves
    // mask0 at -1.
    if (mask0 == -8) {
      // Every field was present, so the primary constructor is called directly.
      return OrderInfo.OrderItem.OrderItemBlank.TariffInfo(
          displayName = displayName,
          tariffName = tariffName,
          tariffType = tariffType,
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<OrderInfo.OrderItem.OrderItemBlank.TariffInfo> =
        this.constructorRef ?: OrderInfo.OrderItem.OrderItemBlank.TariffInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask0 = -1, as after an empty object, every parameter takes its default; to match, the
    // lookup above must list three Strings, the Int mask and the marker.
    return localConstructor.newInstance(displayName, tariffName, tariffType, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value: OrderInfo.OrderItem.OrderItemBlank.TariffInfo?) {
    // Null input throws; nullSafe is needed to write null values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are written too, and the writer's serializeNulls setting decides whether
    // they appear in the output.
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("tariffName")
    nullableStringAdapter.toJson(writer, value.tariffName)
    writer.name("tariffType")
    nullableStringAdapter.toJson(writer, value.tariffType)
    writer.endObject()
  }
}
