/*
 * Converts JSON objects with the keys balance, amount, code and message to BonusesResponse and
 * back with Moshi. fromJson reads each known key through a nullable String or Int adapter and
 * clears one bit of mask0 for each key it sees. When all four keys appear it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor through reflection,
 * cached in constructorRef, and passes the mask so that absent properties take their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BonusesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BonusesResponse>() {

  /**
   * Cached reflective constructor. Volatile makes a lookup done on one thread visible to the
   * others; if two threads race, both look it up and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<BonusesResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("balance", "amount", "code",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "balance")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): BonusesResponse {
    var balance: String? = null
    var amount: String? = null
    var code: Int? = null
    var message: String? = null
    // Starts with every bit set; keys 0 to 3 clear bits 0x1, 0x2, 0x4 and 0x8 as they are read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          balance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Bits still set in mask0 mark properties absent from the JSON; those keep their default values.
    if (mask0 == -16) {
      return BonusesResponse(
          balance = balance,
          amount = amount,
          code = code,
          message = message)
    }
    // The signature is the four properties, then the int mask and the DefaultConstructorMarker
    // that Kotlin adds to a constructor with default arguments.
    val localConstructor: Constructor<BonusesResponse> = this.constructorRef
        ?: BonusesResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // null fills the marker slot.
    return localConstructor.newInstance(balance, amount, code, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: BonusesResponse?) {
    if (value == null) {
      // Null is rejected here; callers that need null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("balance")
    nullableStringAdapter.toJson(writer, value.balance)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("BonusesResponse").append(')')
  }
}
