/*
 * Converts BenefitRequest to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table and stores its value in a nullable local. It builds the object only after the
 * closing brace, so key order in the input does not matter. An explicit JSON null on any field
 * throws at once, while an absent field throws only when the object is built. toJson writes all
 * four fields in a fixed order and refuses a null value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BenefitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitRequest>() {

    /**
     * The position of each name here is the number matched in fromJson's when, so 0 is
     * exemptionPfrId and 3 is validDateTo; reordering this list without the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exemptionPfrId", "exemptionExpressCode", "validDateFrom", "validDateTo")
    /**
     * One String adapter serves all three string fields; the last argument only labels the field
     * Moshi names in error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "exemptionPfrId")
    /**
     * Long::class.java asks Moshi for the primitive long type, and the result is still checked for
     * null below.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(), "exemptionExpressCode")

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BenefitRequest").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BenefitRequest? {
        var exemptionPfrId: String? = null
        var exemptionExpressCode: Long? = null
        var validDateFrom: String? = null
        var validDateTo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 when the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    exemptionPfrId = stringAdapter.fromJson(reader)
                    // A present key with a JSON null value fails here, before the rest of the
                    // object is read.
                    if (exemptionPfrId == null) {
                        throw Util.unexpectedNull("exemptionPfrId", "exemptionPfrId", reader)
                    }
                }
                1 -> {
                    exemptionExpressCode = longAdapter.fromJson(reader)
                    if (exemptionExpressCode == null) {
                        throw Util.unexpectedNull("exemptionExpressCode", "exemptionExpressCode", reader)
                    }
                }
                2 -> {
                    validDateFrom = stringAdapter.fromJson(reader)
                    if (validDateFrom == null) {
                        throw Util.unexpectedNull("validDateFrom", "validDateFrom", reader)
                    }
                }
                3 -> {
                    validDateTo = stringAdapter.fromJson(reader)
                    if (validDateTo == null) {
                        throw Util.unexpectedNull("validDateTo", "validDateTo", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the later value wins. For example, input with exemptionPfrId "a"
        // and exemptionExpressCode 5 but no dates fails at validDateFrom with a missing-property
        // error.
        return BenefitRequest(
                exemptionPfrId = exemptionPfrId ?: throw Util.missingProperty("exemptionPfrId", "exemptionPfrId", reader),
                exemptionExpressCode = exemptionExpressCode ?: throw Util.missingProperty("exemptionExpressCode", "exemptionExpressCode", reader),
                validDateFrom = validDateFrom ?: throw Util.missingProperty("validDateFrom", "validDateFrom", reader),
                validDateTo = validDateTo ?: throw Util.missingProperty("validDateTo", "validDateTo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed by these calls, not by the order in which fromJson saw the keys.
        writer.beginObject()
        writer.name("exemptionPfrId")
        stringAdapter.toJson(writer, value.exemptionPfrId)
        writer.name("exemptionExpressCode")
        longAdapter.toJson(writer, value.exemptionExpressCode)
        writer.name("validDateFrom")
        stringAdapter.toJson(writer, value.validDateFrom)
        writer.name("validDateTo")
        stringAdapter.toJson(writer, value.validDateTo)
        writer.endObject()
    }
}
