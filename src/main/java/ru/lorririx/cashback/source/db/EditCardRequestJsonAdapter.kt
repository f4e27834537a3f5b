/*
 * Reads and writes EditCardRequest as a JSON object with six string fields, using one shared
 * String adapter for all of them. fromJson scans names and keeps each value in a nullable local.
 * It builds the request only after the object is closed, so every field must appear with a
 * non-null value. toJson writes the six names in a fixed order.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EditCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditCardRequest>() {
    /**
     * The position in this list is what selectName returns below, so the order must match the when
     * branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthDate",
            "email",
            "firstName",
            "lastName",
            "middleName",
            "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "birthDate")

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "EditCardRequest"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EditCardRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EditCardRequest {
        var birthDate: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate",
                        "birthDate", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                4 -> middleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName",
                        "middleName", reader)
                5 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                        reader)
                -1 -> {
                    // selectName returns -1 for an unknown key, and that key is skipped together
                    // with its value, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field never seen is still null and throws a missing-property error that names it.
        // For example, a body without phone fails here even if the other five fields are valid.
        return EditCardRequest(
                birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName = middleName ?: throw Util.missingProperty("middleName", "middleName",
                        reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditCardRequest?) {
        // This adapter cannot write null itself; callers that need nullable output must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value.middleName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
