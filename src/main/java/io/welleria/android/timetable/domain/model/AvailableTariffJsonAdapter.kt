/*
 * Converts AvailableTariff to and from a JSON object, handing each field to a Moshi adapter looked
 * up once at construction. fromJson accepts keys in any order, skips unknown ones and rejects
 * explicit nulls. After the object ends it builds the result with the primary constructor when
 * totalCost was present. Otherwise it uses the Kotlin synthetic defaults constructor, found by
 * reflection and cached. toJson writes all seven fields in declaration order and throws on a null
 * value.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/** @see  AvailableTariff */
class AvailableTariffJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableTariff>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson depend on
   * this exact order, and -1 means the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tariffId", "ticketTypeName",
      "price", "trainCategoryName", "trainCategoryIds", "totalCost", "trainTariffId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tariffId")

  /**
   * One String adapter is shared by ticketTypeName and trainCategoryName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ticketTypeName")

  /**
   * Shared by price and totalCost.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  /**
   * The element type is the boxed Long because generic list elements cannot be primitives.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "trainCategoryIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "trainTariffId")

  @Volatile
  private var constructorRef: Constructor<AvailableTariff>? = null

  override fun fromJson(reader: JsonReader): AvailableTariff {
    var tariffId: Long? = null
    var ticketTypeName: String? = null
    var price: BigDecimal? = null
    var trainCategoryName: String? = null
    var trainCategoryIds: List<Long>? = null
    var totalCost: BigDecimal? = null
    var trainTariffId: Int? = null
    // Bit i set means parameter i should take its default; -1 starts with every bit set, and only
    // bit 5 (totalCost, 0x20) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null fails here through unexpectedNull, whereas an absent
        // required key is reported only after the loop through missingProperty.
        0 -> tariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId",
            "tariffId", reader)
        1 -> ticketTypeName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketTypeName", "ticketTypeName", reader)
        2 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        3 -> trainCategoryName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trainCategoryName", "trainCategoryName", reader)
        4 -> trainCategoryIds = listOfLongAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trainCategoryIds", "trainCategoryIds", reader)
        // Clearing bit 5 turns -1 into 0xffffffdf, the exact value tested after the loop.
        5 -> {
          totalCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost",
              "totalCost", reader)
          // Mark totalCost (parameter 5) as set.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> trainTariffId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainTariffId",
            "trainTariffId", reader)
      }
    }
    reader.endObject()

    // Equal only when totalCost was read, which is also why the cast to BigDecimal below cannot
    // see null.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return AvailableTariff(
          tariffId = tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
          ticketTypeName = ticketTypeName ?: throw Util.missingProperty("ticketTypeName",
              "ticketTypeName", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          trainCategoryName = trainCategoryName ?: throw Util.missingProperty("trainCategoryName",
              "trainCategoryName", reader),
          trainCategoryIds = trainCategoryIds ?: throw Util.missingProperty("trainCategoryIds",
              "trainCategoryIds", reader),
          totalCost = totalCost as BigDecimal,
          trainTariffId = trainTariffId ?: throw Util.missingProperty("trainTariffId",
              "trainTariffId", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvailableTariff> = this.constructorRef ?:
          AvailableTariff::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, BigDecimal::class.java, String::class.java, List::class.java,
          BigDecimal::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the seven fields, then the mask, then null for
      // the marker. totalCost is null here, and the constructor replaces it with zero because bit
      // 5 is still set.
      return localConstructor.newInstance(
          tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
          ticketTypeName ?: throw Util.missingProperty("ticketTypeName", "ticketTypeName", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          trainCategoryName ?: throw Util.missingProperty("trainCategoryName",
              "trainCategoryName", reader),
          trainCategoryIds ?: throw Util.missingProperty("trainCategoryIds", "trainCategoryIds",
              reader),
          totalCost,
          trainTariffId ?: throw Util.missingProperty("trainTariffId", "trainTariffId", reader),
          mask0,
          null
          )
    }
  }

  /**
   * totalCost is always written, even when it still holds its zero default.
   */
  override fun toJson(writer: JsonWriter, value_: AvailableTariff?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffId")
    longAdapter.toJson(writer, value_.tariffId)
    writer.name("ticketTypeName")
    stringAdapter.toJson(writer, value_.ticketTypeName)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("trainCategoryName")
    stringAdapter.toJson(writer, value_.trainCategoryName)
    writer.name("trainCategoryIds")
    listOfLongAdapter.toJson(writer, value_.trainCategoryIds)
    writer.name("totalCost")
    bigDecimalAdapter.toJson(writer, value_.totalCost)
    writer.name("trainTariffId")
    intAdapter.toJson(writer, value_.trainTariffId)
    writer.endObject()
  }

  /**
   * Capacity 37 is the length of "GeneratedJsonAdapter(AvailableTariff)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AvailableTariff").append(')') }
}
