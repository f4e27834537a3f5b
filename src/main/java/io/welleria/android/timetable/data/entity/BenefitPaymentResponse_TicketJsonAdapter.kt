/*
 * Converts Ticket to and from a JSON object with seven optional members, using one nullable String
 * adapter and one nullable Int adapter. Parsing records which members were present in a bit mask.
 * If all seven appear, it calls Ticket's constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, so absent members take Ticket's defaults. Writing
 * passes all seven properties to the writer in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.welleria.android.timetable.data.entity.BenefitPaymentResponse.Ticket

import java.lang.reflect.Constructor

class BenefitPaymentResponse_TicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ticket>() {
    /**
     * The order here fixes the index selectName returns, and the when branches in fromJson, along
     * with the bit each one clears, depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barcode",
            "deviceId",
            "number",
            "saleDateTimeTsoppd",
            "tariff",
            "transactionId",
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "barcode")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceId")

    /**
     * Holds the reflective default-argument constructor, looked up on the first parse that lacks a
     * member and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Ticket>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BenefitPaymentResponse.Ticket").append(')')
    }

    override fun fromJson(reader: JsonReader): Ticket {
        var barcode: String? = null
        var deviceId: Int? = null
        var number: Int? = null
        var saleDateTimeTsoppd: String? = null
        var tariff: String? = null
        var transactionId: String? = null
        var type: String? = null
        // Starts with every bit set, and each recognised member clears bit i for option index i,
        // so a bit still set means that member was absent. A member present with JSON null still
        // clears its bit, so it overrides the default with null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deviceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    saleDateTimeTsoppd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tariff = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Only the low seven bits can be cleared, so this equals 0xffffff80 exactly when all seven
        // members were seen. For example, an object lacking only tariff leaves bit 4 set, so mask0
        // is 0xffffff90 and parsing takes the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            return Ticket(barcode = barcode,
                    deviceId = deviceId,
                    number = number,
                    saleDateTimeTsoppd = saleDateTimeTsoppd,
                    tariff = tariff,
                    transactionId = transactionId,
                    type = type)
        } else {
            val localConstructor: Constructor<Ticket>? = this.constructorRef
            // The parameter types mirror Ticket's seven fields, followed by the mask Int and the
            // marker type that Kotlin appends to its default-argument constructor. If they don't
            // match Ticket's declaration, getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<Ticket> = localConstructor ?: Ticket::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Passing mask0 lets the constructor substitute defaults for parameters whose bits are
            // still set, and the trailing null fills the marker slot.
            return constructor.newInstance(barcode,
                    deviceId,
                    number,
                    saleDateTimeTsoppd,
                    tariff,
                    transactionId,
                    type,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("deviceId")
        nullableIntAdapter.toJson(writer, value_.deviceId)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("saleDateTimeTsoppd")
        nullableStringAdapter.toJson(writer, value_.saleDateTimeTsoppd)
        writer.name("tariff")
        nullableStringAdapter.toJson(writer, value_.tariff)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value_.transactionId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
