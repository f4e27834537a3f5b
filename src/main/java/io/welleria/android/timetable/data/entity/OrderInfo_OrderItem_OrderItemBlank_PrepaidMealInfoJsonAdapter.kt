/*
 * Reads and writes PrepaidMealInfo, which has three nullable String properties, as a JSON object
 * through Moshi. fromJson records in mask0 which of the three names appeared. It uses the plain
 * constructor only when all three were present; otherwise it uses a defaults constructor fetched
 * once by reflection and cached in constructorRef. toJson writes the three names back in the same
 * order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OrderInfo_OrderItem_OrderItemBlank_PrepaidMealInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo>() {
  /**
   * description, mealName and mealOptionCode map to indices 0, 1 and 2, and the when branches and
   * mask bits 0x1, 0x2 and 0x4 follow that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "mealName", "mealOptionCode")

  /**
   * This adapter is shared by all three properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "description")

  /**
   * Set on the first decode that lacks a name; Volatile makes it visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo>? = null

  /**
   * 72 is the 21-character prefix, plus the 50-character class name, plus one for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo")
      append(')') }

  public override fun fromJson(reader: JsonReader):
      OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo {
    var description: String? = null
    var mealName: String? = null
    var mealOptionCode: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          mealName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          mealOptionCode = nullableStringAdapter.fromJson(reader)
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
    // Clearing bits 0, 1 and 2 of -1 gives -8; JSON holding only mealName leaves 0x1 and 0x4 set,
    // so mask0 is -3.
    if (mask0 == -8) {
      // Every field was present, so the primary constructor is called directly.
      return OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo(
          description = description,
          mealName = mealName,
          mealOptionCode = mealOptionCode,
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo> =
        this.constructorRef ?: OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup above expects three Strings, the Int mask and the marker. With mask0 = -3,
    // description and mealOptionCode take their defaults and mealName keeps its decoded value.
    return localConstructor.newInstance(description, mealName, mealOptionCode, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value: OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo?) {
    // Null input throws; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("mealName")
    nullableStringAdapter.toJson(writer, value.mealName)
    writer.name("mealOptionCode")
    nullableStringAdapter.toJson(writer, value.mealOptionCode)
    writer.endObject()
  }
}
