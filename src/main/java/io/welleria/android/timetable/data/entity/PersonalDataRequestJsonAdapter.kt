/*
 * Converts a PersonalDataRequest to and from a JSON object with nine string fields. fromJson
 * gathers each field into a nullable local, then builds the object once the whole JSON object has
 * been read. Every field except docType is required. toJson always writes all nine names in one
 * fixed order, whatever order they were read in.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalDataRequest>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match, so reordering names means renumbering those branches.
     */
    private val options = JsonReader.Options.of("firstName", "lastName", "middleName", "docType", "docSerial",
            "docNum", "email", "snilsNumber", "passengerType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")

    /**
     * This is the same String lookup as stringAdapter. The difference lies in the callers:
     * docType's null result is kept, while every other field's null is rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "docType")

    override fun toString(): String = "GeneratedJsonAdapter(PersonalDataRequest)"

    /**
     * Example: if "email" is absent, the loop finishes normally and missingProperty is thrown at
     * construction. If "email" is an explicit null, unexpectedNull is thrown at once. An
     * unrecognised key such as "extra" hits the -1 branch and is dropped.
     */
    override fun fromJson(reader: JsonReader): PersonalDataRequest {
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var docType: String? = null
        var docSerial: String? = null
        var docNum: String? = null
        var email: String? = null
        var snilsNumber: String? = null
        var passengerType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> middleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName", "middleName", reader)
                // No check follows, so an absent docType and a null docType both end up as null in
                // the built object.
                3 -> docType = nullableStringAdapter.fromJson(reader)
                4 -> docSerial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docSerial", "docSerial", reader)
                5 -> docNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docNum", "docNum", reader)
                6 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                7 -> snilsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snilsNumber", "snilsNumber", reader)
                8 -> passengerType =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengerType", "passengerType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader would stop
                    // partway through the unknown entry.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any required-field checks, so the reader has already
        // consumed the whole object when a missing-property error is thrown.
        reader.endObject()
        // The Elvis checks run in constructor order, so only the first missing field in that order
        // is reported.
        return PersonalDataRequest(firstName ?: throw Util.missingProperty("firstName",
                "firstName", reader), lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName ?: throw Util.missingProperty("middleName", "middleName", reader), docType,
                docSerial ?: throw Util.missingProperty("docSerial", "docSerial", reader),
                docNum ?: throw Util.missingProperty("docNum", "docNum", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                snilsNumber ?: throw Util.missingProperty("snilsNumber", "snilsNumber", reader),
                passengerType ?: throw Util.missingProperty("passengerType", "passengerType", reader))
    }

    /**
     * Null is rejected here, so callers that need to write a null value must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PersonalDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("docType")
        nullableStringAdapter.toJson(writer, value_.docType)
        writer.name("docSerial")
        stringAdapter.toJson(writer, value_.docSerial)
        writer.name("docNum")
        stringAdapter.toJson(writer, value_.docNum)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("snilsNumber")
        stringAdapter.toJson(writer, value_.snilsNumber)
        writer.name("passengerType")
        stringAdapter.toJson(writer, value_.passengerType)
        writer.endObject()
    }
}
