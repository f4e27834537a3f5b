/*
 * Converts SmsCodeRequest values to and from JSON objects that have exactly two required string
 * keys, phone and code. Reading matches each key against a precomputed option list and skips any
 * unknown key with its value. It throws if either key holds JSON null or is absent. Writing emits
 * both keys in a fixed order through the same string adapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class SmsCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsCodeRequest>() {
    /**
     * Index order is what selectName returns: 0 for phone, 1 for code, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("SmsCodeRequest")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SmsCodeRequest {
        reader.beginObject()
        var phone: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                    reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // Presence checks run only after the whole object has been consumed, so a body holding
        // only phone fails here with code reported missing.
        return SmsCodeRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: SmsCodeRequest?) {
        // A null value is rejected rather than written as JSON null; callers needing that wrap the
        // adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, request.phone)
        writer.name("code")
        stringAdapter.toJson(writer, request.code)
        writer.endObject()
    }
}
