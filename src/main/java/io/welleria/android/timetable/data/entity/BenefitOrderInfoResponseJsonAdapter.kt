/*
 * Converts BenefitOrderInfoResponse to and from a JSON object with eight optional keys, handing
 * the nested Benefit, the strings and the LocalDateTime values to adapters obtained from Moshi.
 * fromJson reads keys in any order into locals and records which keys were present in a bitmask.
 * If every key appeared, it calls the primary constructor directly. Otherwise it calls a
 * reflective constructor that takes the mask, and that constructor is cached in constructorRef
 * after the first lookup. toJson writes every key name in a fixed order, whatever order the input
 * had.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime as LocalDateTime

class BenefitOrderInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitOrderInfoResponse>() {
    @Volatile
    private var constructorRef: Constructor<BenefitOrderInfoResponse>? = null

    /**
     * The index of each name here is the branch number in fromJson, so 0 is "benefit" and 7 is
     * "snils". Reordering this list without renumbering the branches would assign values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "benefit",
        "firstName",
        "birthday",
        "passengerType",
        "passport",
        "patronymic",
        "secondName",
        "snils",
    )

    private val nullableBenefitAdapter: JsonAdapter<BenefitOrderInfoResponse.Benefit?> =
        moshi.adapter(BenefitOrderInfoResponse.Benefit::class.java, emptySet(), "benefit")
    /**
     * This one adapter serves all six String? properties. The "firstName" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "birthday")

    override fun toString(): String = "GeneratedJsonAdapter(${"BenefitOrderInfoResponse"})"

    override fun fromJson(reader: JsonReader): BenefitOrderInfoResponse {
        // Each property read from JSON clears its bit; properties left set take the constructor's defaults.
        var mask0 = -1
        var benefit: BenefitOrderInfoResponse.Benefit? = null
        var firstName: String? = null
        var birthday: LocalDateTime? = null
        var passengerType: String? = null
        var passport: String? = null
        var patronymic: String? = null
        var secondName: String? = null
        var snils: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
                    benefit = nullableBenefitAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    birthday = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    passengerType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    passport = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    patronymic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    secondName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    snils = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, meaning all eight low bits were cleared and so every key appeared.
        // If only "snils" is absent, the mask stays -256 | 0x80 = -128, and parsing falls through
        // to the reflective path.
        if (mask0 == -256) {
            return BenefitOrderInfoResponse(
                benefit = benefit,
                firstName = firstName,
                birthday = birthday,
                passengerType = passengerType,
                passport = passport,
                patronymic = patronymic,
                secondName = secondName,
                snils = snils,
            )
        }
        // The signature is the eight property types followed by an int mask and the marker type,
        // which matches Kotlin's synthetic constructor for default arguments.
        val localConstructor: Constructor<BenefitOrderInfoResponse> = this.constructorRef
            ?: BenefitOrderInfoResponse::class.java.getDeclaredConstructor(
                BenefitOrderInfoResponse.Benefit::class.java,
                String::class.java,
                LocalDateTime::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits in mask0 make the constructor use the default for those properties. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            benefit,
            firstName,
            birthday,
            passengerType,
            passport,
            patronymic,
            secondName,
            snils,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitOrderInfoResponse?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefit")
        nullableBenefitAdapter.toJson(writer, value_.benefit)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("birthday")
        nullableLocalDateTimeAdapter.toJson(writer, value_.birthday)
        writer.name("passengerType")
        nullableStringAdapter.toJson(writer, value_.passengerType)
        writer.name("passport")
        nullableStringAdapter.toJson(writer, value_.passport)
        writer.name("patronymic")
        nullableStringAdapter.toJson(writer, value_.patronymic)
        writer.name("secondName")
        nullableStringAdapter.toJson(writer, value_.secondName)
        writer.name("snils")
        nullableStringAdapter.toJson(writer, value_.snils)
        writer.endObject()
    }
}
