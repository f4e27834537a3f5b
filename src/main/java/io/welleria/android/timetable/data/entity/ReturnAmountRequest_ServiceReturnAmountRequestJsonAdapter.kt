/*
 * Reads and writes ReturnAmountRequest.ServiceReturnAmountRequest as a JSON object with four
 * fields, using List<Int>, String and Int adapters that it looks up once from the given Moshi
 * instance. fromJson matches each name against options, stores the value in a local and records in
 * mask0 which names appeared. It then calls the primary constructor if all four appeared, or
 * otherwise a cached reflective constructor that lets the class fill in the missing fields. toJson
 * writes all four fields in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReturnAmountRequest_ServiceReturnAmountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnAmountRequest.ServiceReturnAmountRequest>() {
  @Volatile
  private var constructorRef: Constructor<ReturnAmountRequest.ServiceReturnAmountRequest>? = null

  /**
   * Each name's index here is its branch number in fromJson's when, so this order must stay in
   * step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderItemBlankIds",
      "checkDocumentNumber", "orderItemId", "returnTarget")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "orderItemBlankIds")

  /**
   * Shared by checkDocumentNumber and returnTarget, which are both String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "checkDocumentNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderItemId")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ReturnAmountRequest.ServiceReturnAmountRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): ReturnAmountRequest.ServiceReturnAmountRequest {
    var orderItemBlankIds: List<Int>? = null
    var checkDocumentNumber: String? = null
    // Starts at 0 instead of null so the reflective constructor still gets a non-null value for
    // its primitive int parameter when orderItemId is absent; the set bit means that value is not
    // used.
    var orderItemId: Int? = 0
    var returnTarget: String? = null
    // Each cleared bit marks a property that was read; set bits keep their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // This branch and the other three reject an explicit JSON null. A repeated name simply
          // overwrites the earlier value.
          orderItemBlankIds = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderItemBlankIds", "orderItemBlankIds", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          checkDocumentNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkDocumentNumber", "checkDocumentNumber", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          orderItemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderItemId",
              "orderItemId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          returnTarget = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("returnTarget", "returnTarget", reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, meaning all four names were seen. For example, if
    // only orderItemId and returnTarget are present, mask0 is -1 & ~4 & ~8 = -13, so the
    // reflective path runs and the class supplies orderItemBlankIds and checkDocumentNumber.
    if (mask0 == -16) {
      return ReturnAmountRequest.ServiceReturnAmountRequest(
        orderItemBlankIds = orderItemBlankIds as List<Int>,
        checkDocumentNumber = checkDocumentNumber as String,
        orderItemId = orderItemId as Int,
        returnTarget = returnTarget as String
      )
    }
    val localConstructor: Constructor<ReturnAmountRequest.ServiceReturnAmountRequest> =
        this.constructorRef ?: ReturnAmountRequest.ServiceReturnAmountRequest::class.java
        .getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
      orderItemBlankIds,
      checkDocumentNumber,
      orderItemId,
      returnTarget,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountRequest.ServiceReturnAmountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderItemBlankIds")
    listOfIntAdapter.toJson(writer, value_.orderItemBlankIds)
    writer.name("checkDocumentNumber")
    stringAdapter.toJson(writer, value_.checkDocumentNumber)
    writer.name("orderItemId")
    intAdapter.toJson(writer, value_.orderItemId)
    writer.name("returnTarget")
    stringAdapter.toJson(writer, value_.returnTarget)
    writer.endObject()
  }
}
