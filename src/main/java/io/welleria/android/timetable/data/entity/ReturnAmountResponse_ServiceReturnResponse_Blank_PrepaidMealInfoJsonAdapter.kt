/*
 * Converts a prepaid meal entry between JSON objects and
 * ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo instances. All three fields are
 * strings, read and written through one String? delegate. fromJson records in a bit mask which of
 * them appeared and uses a cached reflective constructor to default the missing ones. toJson
 * writes all three back in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ReturnAmountResponse_ServiceReturnResponse_Blank_PrepaidMealInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo>() {
    @Volatile
    private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo>? =
            null

    /**
     * Index 0 is description, 1 mealName and 2 mealOptionCode, matching the when branches and the
     * mask values 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "mealName",
            "mealOptionCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    override fun toString(): String = buildString(86) {
            append("GeneratedJsonAdapter(").append("ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo").append(')') }

    override fun fromJson(reader: JsonReader):
            ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo {
        var description: String? = null
        var mealName: String? = null
        var mealOptionCode: String? = null
        // Starts as all ones; a key whose JSON value is null still counts as present and clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mealName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mealOptionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 3 fields present: use the primary constructor.
        return if (mask0 == 0x7.inv()) {
            ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo(
        description = description,
        mealName = mealName,
        mealOptionCode = mealOptionCode
      )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
            val localConstructor: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo> =
                    this.constructorRef ?: ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor list: three strings, then the mask,
            // whose set bits select the defaulted parameters, then null for the marker.
            localConstructor.newInstance(
        description,
        mealName,
        mealOptionCode,
        mask0,
        null)
        }
    }

    /**
     * Rejects a null value, then writes description, mealName and mealOptionCode in that order,
     * whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter,
            value_: ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("mealName")
        nullableStringAdapter.toJson(writer, value_.mealName)

        writer.name("mealOptionCode")
        nullableStringAdapter.toJson(writer, value_.mealOptionCode)

        writer.endObject()
    }
}
