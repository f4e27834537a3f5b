/*
 * Maps an OrderItemCustomer to and from a JSON object with ten optional members: two
 * fee-calculation objects, a BigDecimal amount, strings and integer ids. Each member goes through
 * an adapter obtained from the Moshi instance at construction, and one Int adapter and one String
 * adapter serve all fields of those types. fromJson records which members appeared in a ten-bit
 * mask, then builds the object directly or through the reflected default-arguments constructor
 * cached in constructorRef. toJson writes all ten names in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class OrderInfo_OrderItem_OrderItemCustomerJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderInfo.OrderItem.OrderItemCustomer>() {
  /**
   * The order of names here fixes the index selectName returns and so the mask bit each field
   * owns: agentFeeCalculation is bit 0, transitDocument bit 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentFeeCalculation", "amount",
      "category", "clientFeeCalculation", "orderCustomerId", "orderItemBlankId", "orderItemCustomerId",
      "placeQuantity", "places", "transitDocument")

  /**
   * Nested fee objects are read and written by whatever adapter Moshi resolves for that type.
   */
  private val nullableAgentFeeCalculationAdapter: JsonAdapter<OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation?> =
      moshi.adapter(OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation::class.java, emptySet(),
      "agentFeeCalculation")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "category")

  private val nullableClientFeeCalculationAdapter: JsonAdapter<OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation?>
      = moshi.adapter(OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation::class.java, emptySet(),
      "clientFeeCalculation")

  /**
   * Shared by orderCustomerId, orderItemBlankId, orderItemCustomerId and placeQuantity, though its
   * lookup is labelled with the first name only.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderCustomerId")

  /**
   * Set on the first read that misses a member and reused afterwards; threads racing on that first
   * read may each do the reflective lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem.OrderItemCustomer>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderInfo.OrderItem.OrderItemCustomer"})"

  override fun fromJson(reader: JsonReader): OrderInfo.OrderItem.OrderItemCustomer? {
    reader.beginObject()
    var agentFeeCalculation: OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation? = null
    var amount: BigDecimal? = null
    var category: String? = null
    var clientFeeCalculation: OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation? = null
    var orderCustomerId: Int? = null
    var orderItemBlankId: Int? = null
    var orderItemCustomerId: Int? = null
    var placeQuantity: Int? = null
    var places: String? = null
    var transitDocument: String? = null
    // Bit i stays set while the i-th name in options is absent; a member given as JSON null still
    // clears its bit, so that field becomes null instead of its default.
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown names give -1; a repeated name overwrites the earlier value and clears a bit that
      // is already clear.
      when (reader.selectName(options)) {
        0 -> {
          agentFeeCalculation = nullableAgentFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientFeeCalculation = nullableClientFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          orderCustomerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          orderItemBlankId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          orderItemCustomerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          placeQuantity = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          places = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          transitDocument = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 means all ten low bits were cleared. If only places (bit 8) is missing, the mask
    // is 0xfffffc00 | 0x100 = 0xfffffd00 and the else branch runs.
    return if (mask0 == 0xfffffc00.toInt()) {
      OrderInfo.OrderItem.OrderItemCustomer(
          agentFeeCalculation = agentFeeCalculation,
          amount = amount,
          category = category,
          clientFeeCalculation = clientFeeCalculation,
          orderCustomerId = orderCustomerId,
          orderItemBlankId = orderItemBlankId,
          orderItemCustomerId = orderItemCustomerId,
          placeQuantity = placeQuantity,
          places = places,
          transitDocument = transitDocument
      )
    } else {
      // The parameter types mirror the ten constructor parameters in order, plus the Int mask and
      // the marker Kotlin adds for default arguments; if the class's properties change, this list
      // must change with them or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          OrderInfo.OrderItem.OrderItemCustomer::class.java.getDeclaredConstructor(
          OrderInfo.OrderItem.OrderItemCustomer.AgentFeeCalculation::class.java,
          BigDecimal::class.java, String::class.java,
          OrderInfo.OrderItem.OrderItemCustomer.ClientFeeCalculation::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Set bits in mask0 make the constructor substitute declared defaults at those positions,
      // and the trailing null fills the marker slot.
      localConstructor.newInstance(
          agentFeeCalculation,
          amount,
          category,
          clientFeeCalculation,
          orderCustomerId,
          orderItemBlankId,
          orderItemCustomerId,
          placeQuantity,
          places,
          transitDocument,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderItem.OrderItemCustomer?): Unit {
    // Null cannot be written here; callers that may hold null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, null ones included, under the same names fromJson reads; whether a
    // null member actually appears is up to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("agentFeeCalculation")
    nullableAgentFeeCalculationAdapter.toJson(writer, value_.agentFeeCalculation)
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("clientFeeCalculation")
    nullableClientFeeCalculationAdapter.toJson(writer, value_.clientFeeCalculation)
    writer.name("orderCustomerId")
    nullableIntAdapter.toJson(writer, value_.orderCustomerId)
    writer.name("orderItemBlankId")
    nullableIntAdapter.toJson(writer, value_.orderItemBlankId)
    writer.name("orderItemCustomerId")
    nullableIntAdapter.toJson(writer, value_.orderItemCustomerId)
    writer.name("placeQuantity")
    nullableIntAdapter.toJson(writer, value_.placeQuantity)
    writer.name("places")
    nullableStringAdapter.toJson(writer, value_.places)
    writer.name("transitDocument")
    nullableStringAdapter.toJson(writer, value_.transitDocument)
    writer.endObject()
  }
}
