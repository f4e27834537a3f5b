/*
 * Reads and writes FareInfo as a JSON object through Moshi. fromJson matches each name against
 * options and decodes its value with the shared String adapter or the Component list adapter. It
 * also clears one bit of mask0 for each name it matches. Once the object ends, the mask decides
 * between the plain constructor and a defaults constructor, which is found by reflection once and
 * kept in constructorRef. toJson writes the same ten names in a fixed order with the same
 * adapters, so both directions rely on the name set in options.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class OrderInfo_OrderItem_OrderItemBlank_FareInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemBlank.FareInfo>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches and the bit
   * each one clears must keep this order; a name not listed here yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrierPhone",
      "carrierTin", "components", "exchangeReservNumber", "operationType", "passengerEmail",
            "passengerPhone", "paymentType", "reservNumber", "reservNumberForCancellation")

  /**
   * This one adapter serves all nine String properties, not only carrierPhone; a JSON null decodes
   * to a null String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "carrierPhone")

  /**
   * The parameterized type List<Component> makes Moshi supply a list adapter whose elements are
   * decoded by whatever adapter it holds for Component.
   */
  private val nullableListOfNullableComponentAdapter:
      JsonAdapter<List<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component>?> =
      moshi.adapter<List<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component>?>(Types.newParameterizedType(List::class.java,
      OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component::class.java), emptySet(), "components")

  /**
   * fromJson fills this on first use; Volatile makes the stored Constructor visible to other
   * threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemBlank.FareInfo>? = null

  /**
   * The capacity 65 is the 21 characters of the prefix, plus the 43 of the class name, plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.OrderItemBlank.FareInfo")
      append(')') }

  public override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.OrderItemBlank.FareInfo {
    var carrierPhone: String? = null
    var carrierTin: String? = null
    var components: List<OrderInfo.OrderItem.OrderItemBlank.FareInfo.Component>? = null
    var exchangeReservNumber: String? = null
    var operationType: String? = null
    var passengerEmail: String? = null
    var passengerPhone: String? = null
    var paymentType: String? = null
    var reservNumber: String? = null
    var reservNumberForCancellation: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    // Moshi throws here if the next token does not start an object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a name repeats, its value is read again and overwrites the earlier one; an explicit
          // JSON null still clears the bit, so null reaches the object instead of the property
          // default.
          carrierPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          carrierTin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          components = nullableListOfNullableComponentAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          exchangeReservNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          operationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          passengerEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          passengerPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          paymentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          reservNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          reservNumberForCancellation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All ten fields clear bits 0 to 9, which leaves -1 with its low ten bits zero, that is -1024;
    // if only components is absent, bit 0x4 stays set, mask0 is -1020 and this test fails.
    if (mask0 == -1024) {
      // Every field was present, so the primary constructor is called directly.
      return OrderInfo.OrderItem.OrderItemBlank.FareInfo(
          carrierPhone = carrierPhone,
          carrierTin = carrierTin,
          components = components,
          exchangeReservNumber = exchangeReservNumber,
          operationType = operationType,
          passengerEmail = passengerEmail,
          passengerPhone = passengerPhone,
          paymentType = paymentType,
          reservNumber = reservNumber,
          reservNumberForCancellation = reservNumberForCancellation,
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<OrderInfo.OrderItem.OrderItemBlank.FareInfo> =
        this.constructorRef ?: OrderInfo.OrderItem.OrderItemBlank.FareInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup above must list FareInfo's parameters in property order, then the Int mask, then
    // the marker type. Absent fields are passed as null, and each set bit in the mask tells the
    // constructor to use that parameter's default, so with mask0 = -1020 only components takes its
    // default. The final null fills the marker slot.
    return localConstructor.newInstance(carrierPhone, carrierTin, components, exchangeReservNumber,
        operationType, passengerEmail, passengerPhone, paymentType, reservNumber,
        reservNumberForCancellation, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value: OrderInfo.OrderItem.OrderItemBlank.FareInfo?) {
    // Null input throws; a caller that must write null wraps this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included; the writer's serializeNulls setting decides
    // whether a null value keeps its name in the output.
    writer.beginObject()
    writer.name("carrierPhone")
    nullableStringAdapter.toJson(writer, value.carrierPhone)
    writer.name("carrierTin")
    nullableStringAdapter.toJson(writer, value.carrierTin)
    writer.name("components")
    nullableListOfNullableComponentAdapter.toJson(writer, value.components)
    writer.name("exchangeReservNumber")
    nullableStringAdapter.toJson(writer, value.exchangeReservNumber)
    writer.name("operationType")
    nullableStringAdapter.toJson(writer, value.operationType)
    writer.name("passengerEmail")
    nullableStringAdapter.toJson(writer, value.passengerEmail)
    writer.name("passengerPhone")
    nullableStringAdapter.toJson(writer, value.passengerPhone)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value.paymentType)
    writer.name("reservNumber")
    nullableStringAdapter.toJson(writer, value.reservNumber)
    writer.name("reservNumberForCancellation")
    nullableStringAdapter.toJson(writer, value.reservNumberForCancellation)
    writer.endObject()
  }
}
