/*
 * Reads and writes a fare Component as a JSON object through Moshi, picking a String, Float or Int
 * adapter by property type. fromJson clears one mask0 bit for each name it recognizes. It then
 * builds the object directly when all six names were seen, or through a cached defaults
 * constructor when any is missing. toJson writes all six names in the order of options.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OrderInfo_OrderItem_OrderItemBlank_FareInfo_ComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component>() {
  /**
   * The index order here decides which when branch and which mask bit each name uses; for example
   * componentCost is 2 (bit 0x4) and vat is 4 (bit 0x10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calculationMethod",
      "calculationType", "componentCost", "componentName", "vat", "vatRateType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "calculationMethod")

  /**
   * Float::class.javaObjectType asks for the boxed Float, so a JSON null decodes to null instead
   * of failing as it would with the primitive float adapter.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "componentCost")

  /**
   * vat uses the boxed Int for the same reason, so null is accepted.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "vat")

  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component>? = null

  /**
   * The capacity 75 is the 21 prefix characters, plus 53 for the class name, plus one for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component")
      append(')') }

  public override fun fromJson(reader: JsonReader):
      OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component {
    var calculationMethod: String? = null
    var calculationType: String? = null
    var componentCost: Float? = null
    var componentName: String? = null
    var vat: Int? = null
    var vatRateType: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated name overwrites the earlier value; an explicit null still clears the bit,
          // so null replaces the declared default.
          calculationMethod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          calculationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          componentCost = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          componentName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          vat = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          vatRateType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 5 of -1 gives -64; if only vat is missing, bit 0x10 stays set and mask0
    // is -48.
    if (mask0 == -64) {
      // Every field was present, so the primary constructor is called directly.
      return OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component(
          calculationMethod = calculationMethod,
          calculationType = calculationType,
          componentCost = componentCost,
          componentName = componentName,
          vat = vat,
          vatRateType = vatRateType,
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component> =
        this.constructorRef ?: OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Float::class.javaObjectType, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup above names boxed Float and Int to match the nullable parameters, followed by the
    // Int mask and the marker. With mask0 = -48, only vat takes its declared default and the other
    // five keep their decoded values.
    return localConstructor.newInstance(calculationMethod, calculationType, componentCost,
        componentName, vat, vatRateType, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value: OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component?) {
    // Null input throws; wrap the adapter with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written, including those with null values, subject to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("calculationMethod")
    nullableStringAdapter.toJson(writer, value.calculationMethod)
    writer.name("calculationType")
    nullableStringAdapter.toJson(writer, value.calculationType)
    writer.name("componentCost")
    nullableFloatAdapter.toJson(writer, value.componentCost)
    writer.name("componentName")
    nullableStringAdapter.toJson(writer, value.componentName)
    writer.name("vat")
    nullableIntAdapter.toJson(writer, value.vat)
    writer.name("vatRateType")
    nullableStringAdapter.toJson(writer, value.vatRateType)
    writer.endObject()
  }
}
