/*
 * Converts GooglePayInfo to and from JSON with Moshi, using one String adapter for the three
 * required identifiers and a nullable BigDecimal adapter for totalPrice. Reading gathers values
 * into locals. If totalPrice was present, it builds the object through the ordinary constructor.
 * If not, it uses a reflectively found constructor that applies defaults, which is looked up once
 * and cached in constructorRef.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class GooglePayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePayInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantId", "gateway", "gatewayMerchantId",
      "totalPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantId")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalPrice")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GooglePayInfo").append(')') }

  override fun fromJson(reader: JsonReader): GooglePayInfo {
    var merchantId: String? = null
    var gateway: String? = null
    var gatewayMerchantId: String? = null
    var totalPrice: BigDecimal? = null
    reader.beginObject()
    // All bits start set; a set bit at a parameter's position asks the defaults-aware constructor
    // to use that parameter's default, and only bit 3, for totalPrice, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
        1 -> gateway = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gateway",
            "gateway", reader)
        2 -> gatewayMerchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gatewayMerchantId",
            "gatewayMerchantId", reader)
        3 -> {
          totalPrice = nullableBigDecimalAdapter.fromJson(reader)
          // Clearing bit 3 marks totalPrice as supplied, even when its JSON value was null.
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // If the JSON had totalPrice, mask0 is -1 with bit 3 cleared, 0xfffffff7, and the plain
    // constructor runs. If not, mask0 stays -1 and the else branch passes it, which leaves
    // totalPrice at its default of null.
    if (mask0 == 0xfffffff7.toInt()) {
      return GooglePayInfo(
          merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
          gateway = gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
          gatewayMerchantId = gatewayMerchantId ?: throw Util.missingProperty("gatewayMerchantId",
              "gatewayMerchantId", reader),
          totalPrice = totalPrice
      )
    } else {
      // The constructor taking the four values, an Int mask and a marker is found on the first
      // call that needs it and then reused.
      val localConstructor: Constructor<GooglePayInfo> = this.constructorRef ?:
          GooglePayInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing identifiers throw missingProperty before construction; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
          gateway ?: throw Util.missingProperty("gateway", "gateway", reader),
          gatewayMerchantId ?: throw
	          Util.missingProperty("gatewayMerchantId", "gatewayMerchantId", reader),
          totalPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GooglePayInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("gateway")
    stringAdapter.toJson(writer, value_.gateway)
    writer.name("gatewayMerchantId")
    stringAdapter.toJson(writer, value_.gatewayMerchantId)
    writer.name("totalPrice")
    nullableBigDecimalAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }

  /**
   * Volatile, so a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<GooglePayInfo>? = null
}
