/*
 * Reads and writes AutoReturnRequest as a JSON object with the single key
 * serviceAutoReturnRequest, handing the nested value to its own Moshi adapter. fromJson records in
 * a bit mask whether the key was read. It then calls the primary constructor if so, and otherwise
 * the Kotlin defaults constructor, which is looked up by reflection once and cached.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AutoReturnRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AutoReturnRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceAutoReturnRequest")

    private val serviceAutoReturnRequestAdapter:
            JsonAdapter<AutoReturnRequest.ServiceAutoReturnRequest> =
            moshi.adapter(AutoReturnRequest.ServiceAutoReturnRequest::class.java, emptySet(),
            "serviceAutoReturnRequest")

    @Volatile
    private var constructorRef: Constructor<AutoReturnRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AutoReturnRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AutoReturnRequest {
        reader.beginObject()
        var serviceAutoReturnRequest: AutoReturnRequest.ServiceAutoReturnRequest? = null
        // A set bit marks a parameter that still needs its default; -1 starts with every bit set,
        // and reading the key clears bit 0.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here instead of falling back to the default.
                    serviceAutoReturnRequest =
                            serviceAutoReturnRequestAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serviceAutoReturnRequest",
                                    "serviceAutoReturnRequest", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit 0 means the value was read, so the primary constructor can be used;
        // otherwise the synthetic defaults constructor fills in the missing value.
        return if (mask0 == 0xfffffffe.toInt()) {
            // The cast holds because a null from the nested adapter would already have thrown.
            AutoReturnRequest(
                serviceAutoReturnRequest as AutoReturnRequest.ServiceAutoReturnRequest
            )
        } else {
            // The mask and a null marker follow the value in this constructor's signature; with
            // bit 0 still set, Kotlin ignores the null value and builds ServiceAutoReturnRequest()
            // instead.
            val localConstructor: Constructor<AutoReturnRequest> = this.constructorRef ?:
            AutoReturnRequest::class.java.getDeclaredConstructor(
                AutoReturnRequest.ServiceAutoReturnRequest::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                serviceAutoReturnRequest,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AutoReturnRequest?
    ) {
        // Only non-null values are written; wrap with nullSafe to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceAutoReturnRequest")
        serviceAutoReturnRequestAdapter.toJson(writer, value_.serviceAutoReturnRequest)
        writer.endObject()
    }
}
