/*
 * Reads and writes the TariffInfo JSON object, whose three keys displayName, tariffName and
 * tariffType are all nullable and all optional. fromJson records in a bit mask which keys
 * appeared, then picks a constructor from that mask. If every key was present it calls the plain
 * constructor. Otherwise it calls a reflective constructor that lets the class defaults fill the
 * missing keys, and that constructor is looked up once and kept in a shared volatile field. toJson
 * writes the three keys in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnAmountResponse_ServiceReturnResponse_Blank_TariffInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0, 1 and
   * 2 must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "tariffName", "tariffType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "tariffType")

  /**
   * The first parse that needs defaults fills this field. The field is volatile so other threads
   * see it, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo)"

  override fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo {
    var displayName: String? = null
    var tariffName: String? = null
    var tariffType: Int? = null
    // All bits start set, and each key found clears its own bit: bit 0 for displayName, bit 1 for
    // tariffName and bit 2 for tariffType. A key sent as JSON null still clears its bit, so an
    // explicit null replaces the default while an absent key keeps it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          tariffName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          tariffType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, which means every key was read. If only tariffName is
    // sent, the mask is -1 with bit 1 cleared, or 0xfffffffd, so this test fails and the
    // reflective path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo(
          displayName = displayName,
          tariffName = tariffName,
          tariffType = tariffType
      )
    } else {
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The parameters are the three properties, then the int mask, then the marker. A set bit
        // in the mask makes Kotlin use the default for that parameter, so in the example above
        // displayName and tariffType take their defaults.
        localConstructorRef =
            ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      return localConstructorRef.newInstance(
          displayName,
          tariffName,
          tariffType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo?) {
    // Null is rejected here, so a caller that must write null wraps this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("tariffName")
    nullableStringAdapter.toJson(writer, value_.tariffName)
    writer.name("tariffType")
    nullableIntAdapter.toJson(writer, value_.tariffType)
    writer.endObject()
  }
}
