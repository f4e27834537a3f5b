/*
 * Converts GooglePayPaymentRequest to and from a JSON object with one string field, "token", using
 * Moshi's String adapter for the value. fromJson matches names against a prebuilt options table,
 * skips unknown keys, and rejects a token that is null or absent. toJson writes that single field
 * and refuses a null object.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GooglePayPaymentRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GooglePayPaymentRequest>() {
    /**
     * Index 0 of this table is "token"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "token")

    override fun toString(): String =
            buildString(45) {
                append("GeneratedJsonAdapter(").append("GooglePayPaymentRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): GooglePayPaymentRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while a missing key fails only after the
                    // loop ends.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "token" appears twice, the last value wins, because each match overwrites the local.
        return GooglePayPaymentRequest(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GooglePayPaymentRequest?) {
        // Null top-level values are rejected, so callers that need them must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
