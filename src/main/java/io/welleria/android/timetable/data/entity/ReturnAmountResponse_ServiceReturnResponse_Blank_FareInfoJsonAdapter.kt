/*
 * Converts the FareInfo part of a Blank between JSON objects and
 * ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo instances. fromJson sends each of the
 * 10 known keys to a String or an untyped delegate and tracks in a bit mask which keys appeared.
 * It builds the object through either the plain constructor or a cached reflective one that
 * supplies defaults for absent keys. toJson writes the 10 properties back in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Only two delegates exist: one String? adapter shared by five fields and one untyped adapter
 * shared by the other five.
 */
class ReturnAmountResponse_ServiceReturnResponse_Blank_FareInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo>() {
    /**
     * Filled on the first object that lacks a key and reused afterwards; a concurrent first lookup
     * just repeats the reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo>? = null

    /**
     * Positions here are the branch numbers in fromJson, from carrierPhone at 0 to
     * reservNumberForCancellation at 9; inserting a name shifts every later index and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrierPhone", "carrierTin",
            "components", "exchangeReservNumber", "operationType", "passengerEmail",
            "passengerPhone", "paymentType", "reservNumber", "reservNumberForCancellation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "carrierPhone")

    /**
     * components, exchangeReservNumber, passengerEmail, passengerPhone and
     * reservNumberForCancellation keep whatever JSON shape arrives: maps, lists, strings,
     * booleans, Double numbers or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "components")

    override fun toString(): String = buildString(79) {
            append("GeneratedJsonAdapter(").append("ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo").append(')') }

    override fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo {
        var carrierPhone: String? = null
        var carrierTin: String? = null
        var components: Any? = null
        var exchangeReservNumber: Any? = null
        var operationType: String? = null
        var passengerEmail: Any? = null
        var passengerPhone: Any? = null
        var paymentType: String? = null
        var reservNumber: String? = null
        var reservNumberForCancellation: Any? = null
        // Starts with all bits set; reading a key clears bit i for options entry i, even if its
        // value is null. After reading only reservNumber, mask0 is 0x100.inv().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so they are absent
            // from any later toJson output.
            when (reader.selectName(options)) {
                0 -> {
                    carrierPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    carrierTin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    components = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    exchangeReservNumber = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    operationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    passengerEmail = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    passengerPhone = nullableAnyAdapter.fromJson(reader)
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
                    reservNumberForCancellation = nullableAnyAdapter.fromJson(reader)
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
        // All 10 fields present: use the primary constructor.
        return if (mask0 == 0x3ff.inv()) {
            ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo(
        carrierPhone = carrierPhone,
        carrierTin = carrierTin,
        components = components,
        exchangeReservNumber = exchangeReservNumber,
        operationType = operationType,
        passengerEmail = passengerEmail,
        passengerPhone = passengerPhone,
        paymentType = paymentType,
        reservNumber = reservNumber,
        reservNumberForCancellation = reservNumberForCancellation
      )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
            val localConstructor: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo> =
                    this.constructorRef ?: ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java, Any::class.java,
                    Any::class.java, String::class.java, Any::class.java, Any::class.java,
                    String::class.java, String::class.java, Any::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Argument order matches the parameter list passed to getDeclaredConstructor, which
            // must follow FareInfo's constructor; reordering its properties makes the lookup throw
            // NoSuchMethodException. The mask's set bits pick the defaulted parameters, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
        carrierPhone,
        carrierTin,
        components,
        exchangeReservNumber,
        operationType,
        passengerEmail,
        passengerPhone,
        paymentType,
        reservNumber,
        reservNumberForCancellation,
        mask0,
        null)
        }
    }

    /**
     * Null properties are handed to the delegates as null; whether they appear as JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carrierPhone")
        nullableStringAdapter.toJson(writer, value_.carrierPhone)

        writer.name("carrierTin")
        nullableStringAdapter.toJson(writer, value_.carrierTin)

        writer.name("components")
        nullableAnyAdapter.toJson(writer, value_.components)

        writer.name("exchangeReservNumber")
        nullableAnyAdapter.toJson(writer, value_.exchangeReservNumber)

        writer.name("operationType")
        nullableStringAdapter.toJson(writer, value_.operationType)

        writer.name("passengerEmail")
        nullableAnyAdapter.toJson(writer, value_.passengerEmail)

        writer.name("passengerPhone")
        nullableAnyAdapter.toJson(writer, value_.passengerPhone)

        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value_.paymentType)

        writer.name("reservNumber")
        nullableStringAdapter.toJson(writer, value_.reservNumber)

        writer.name("reservNumberForCancellation")
        nullableAnyAdapter.toJson(writer, value_.reservNumberForCancellation)

        writer.endObject()
    }
}
