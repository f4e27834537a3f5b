/*
 * Converts BenefitOrderInfoResponse.Benefit to and from a JSON object with four optional keys: an
 * Int code, a string id, and two LocalDateTime bounds. It uses the same scheme as the outer
 * response adapter. Present keys clear bits in a mask. A complete object goes to the primary
 * constructor, and a partial one goes to a cached reflective constructor that applies defaults for
 * the missing keys.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime as LocalDateTime

class BenefitOrderInfoResponse_BenefitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitOrderInfoResponse.Benefit>() {
    @Volatile
    private var constructorRef: Constructor<BenefitOrderInfoResponse.Benefit>? = null

    /**
     * The list positions 0 to 3 are the branch numbers in fromJson, so keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exemptionExpressCode",
        "exemptionPfrId",
        "validDateFrom",
        "validDateTo",
    )

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null can become a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "exemptionExpressCode")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "exemptionPfrId")
    /**
     * This adapter is shared by both validDateFrom and validDateTo.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "validDateFrom")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"BenefitOrderInfoResponse.Benefit"})"

    override fun fromJson(reader: JsonReader): BenefitOrderInfoResponse.Benefit {
        var exemptionExpressCode: Int? = null
        var exemptionPfrId: String? = null
        var validDateFrom: LocalDateTime? = null
        var validDateTo: LocalDateTime? = null
        // Each property read from JSON clears its bit; properties left set take the constructor's defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys and their values are skipped without touching the mask.
                    reader.skipValue()
                }
                0 -> {
                    // Reading a JSON null still marks the key as present, so the property stays
                    // null instead of taking its default.
                    exemptionExpressCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    exemptionPfrId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    validDateFrom = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    validDateTo = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, meaning all four keys were seen. If only validDateTo is missing, the
        // mask is -16 | 8 = -8, and the default-argument constructor is used instead.
        if (mask0 == -16) {
            return BenefitOrderInfoResponse.Benefit(
                exemptionExpressCode = exemptionExpressCode,
                exemptionPfrId = exemptionPfrId,
                validDateFrom = validDateFrom,
                validDateTo = validDateTo,
            )
        }
        // The first parameter is the boxed Integer because the property is nullable. The int and
        // marker parameters that follow are what Kotlin's default-argument constructor takes.
        val localConstructor: Constructor<BenefitOrderInfoResponse.Benefit> = this.constructorRef
            ?: BenefitOrderInfoResponse.Benefit::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                LocalDateTime::class.java,
                LocalDateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. The trailing
        // null only occupies the marker slot.
        return localConstructor.newInstance(
            exemptionExpressCode,
            exemptionPfrId,
            validDateFrom,
            validDateTo,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitOrderInfoResponse.Benefit?) {
        if (value_ == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exemptionExpressCode")
        nullableIntAdapter.toJson(writer, value_.exemptionExpressCode)
        writer.name("exemptionPfrId")
        nullableStringAdapter.toJson(writer, value_.exemptionPfrId)
        writer.name("validDateFrom")
        nullableLocalDateTimeAdapter.toJson(writer, value_.validDateFrom)
        writer.name("validDateTo")
        nullableLocalDateTimeAdapter.toJson(writer, value_.validDateTo)
        writer.endObject()
    }
}
