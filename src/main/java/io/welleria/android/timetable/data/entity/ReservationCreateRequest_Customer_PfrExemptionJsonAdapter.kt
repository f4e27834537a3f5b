/*
 * Reads and writes a ReservationCreateRequest.Customer.PfrExemption as a JSON object with Moshi,
 * using capitalised keys. fromJson gathers each recognised value into a nullable local, then
 * builds the object in one constructor call in which all eight properties are required and none
 * has a default. Long, String and Boolean delegates are resolved once at construction and shared
 * by the matching properties. toJson writes the eight keys back in the same order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import io.welleria.android.timetable.data.entity.ReservationCreateRequest.Customer.PfrExemption

import com.squareup.moshi.internal.Util

class ReservationCreateRequest_Customer_PfrExemptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PfrExemption>() {
    /**
     * Positions in this list are the indexes selectName returns, so branch 3 reads Patronymic and
     * branch 7 reads BirthDate; matching is exact, so a key spelled firstName would not match
     * FirstName and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ExemptionExpressCode",
        "FirstName", "SurName", "Patronymic", "IdVer", "IsAccompanying", "SnilsNumber",
        "BirthDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "ExemptionExpressCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "FirstName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "IsAccompanying")

    override fun fromJson(reader: JsonReader): PfrExemption {
        // A null local means the key has not been seen yet; a repeated key simply overwrites the
        // earlier value.
        var exemptionExpressCode: Long? = null
        var firstName: String? = null
        var surName: String? = null
        var patronymic: String? = null
        var idVer: String? = null
        var isAccompanying: Boolean? = null
        var snilsNumber: String? = null
        var birthDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, including any nested
                    // content.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here through unexpectedNull, an error
                    // distinct from an absent key, which missingProperty reports after the loop.
                    exemptionExpressCode = longAdapter.fromJson(reader)
                    if (exemptionExpressCode == null) {
                        throw Util.unexpectedNull("ExemptionExpressCode",
                            "ExemptionExpressCode", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FirstName",
                        "FirstName", reader)
                }
                2 -> {
                    surName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SurName", "SurName",
                        reader)
                }
                3 -> {
                    patronymic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Patronymic",
                        "Patronymic", reader)
                }
                4 -> {
                    idVer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IdVer", "IdVer",
                        reader)
                }
                5 -> {
                    isAccompanying = booleanAdapter.fromJson(reader)
                    if (isAccompanying == null) {
                        throw Util.unexpectedNull("IsAccompanying",
                            "IsAccompanying", reader)
                    }
                }
                6 -> {
                    snilsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SnilsNumber",
                        "SnilsNumber", reader)
                }
                7 -> {
                    birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BirthDate",
                        "BirthDate", reader)
                }
            }
        }
        reader.endObject()
        // Properties are checked in declaration order, so when several are absent the exception
        // names the first one; an empty object fails on ExemptionExpressCode.
        return PfrExemption(
            ExemptionExpressCode = exemptionExpressCode ?: throw Util.missingProperty("ExemptionExpressCode",
                "ExemptionExpressCode", reader),
            FirstName = firstName ?: throw Util.missingProperty("FirstName", "FirstName", reader),
            SurName = surName ?: throw Util.missingProperty("SurName", "SurName", reader),
            Patronymic = patronymic ?: throw Util.missingProperty("Patronymic", "Patronymic", reader),
            IdVer = idVer ?: throw Util.missingProperty("IdVer", "IdVer", reader),
            IsAccompanying = isAccompanying ?: throw Util.missingProperty("IsAccompanying", "IsAccompanying",
                reader),
            SnilsNumber = snilsNumber ?: throw Util.missingProperty("SnilsNumber", "SnilsNumber", reader),
            BirthDate = birthDate ?: throw Util.missingProperty("BirthDate", "BirthDate", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null, and wrapping in nullSafe, as the message
     * says, is needed for nullable output. All eight properties are non-null, so every key is
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: PfrExemption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ExemptionExpressCode")
        longAdapter.toJson(writer, value_.ExemptionExpressCode)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.FirstName)
        writer.name("SurName")
        stringAdapter.toJson(writer, value_.SurName)
        writer.name("Patronymic")
        stringAdapter.toJson(writer, value_.Patronymic)
        writer.name("IdVer")
        stringAdapter.toJson(writer, value_.IdVer)
        writer.name("IsAccompanying")
        booleanAdapter.toJson(writer, value_.IsAccompanying)
        writer.name("SnilsNumber")
        stringAdapter.toJson(writer, value_.SnilsNumber)
        writer.name("BirthDate")
        stringAdapter.toJson(writer, value_.BirthDate)
        writer.endObject()
    }

    /**
     * 68 is the exact result length: 21 characters of prefix, 46 of class path and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ReservationCreateRequest.Customer.PfrExemption").append(')')
    }
}
