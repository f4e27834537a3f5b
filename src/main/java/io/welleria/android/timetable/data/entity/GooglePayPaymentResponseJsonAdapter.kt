/*
 * Reads and writes GooglePayPaymentResponse as a JSON object with one nullable boolean,
 * needRedirect. fromJson records in a bitmask whether the key was seen. If it was, fromJson calls
 * the constructor directly. Otherwise it calls, by reflection, the constructor that takes a
 * defaults mask, so that the declared default applies. That constructor is looked up once and
 * cached in a volatile field that is reused across calls.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GooglePayPaymentResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GooglePayPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("needRedirect")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "needRedirect")

    @Volatile
    private var constructorRef: Constructor<GooglePayPaymentResponse>? = null

    override fun toString(): String =
            buildString(46) {
                append("GeneratedJsonAdapter(").append("GooglePayPaymentResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): GooglePayPaymentResponse {
        // mask0 starts with all bits set; while bit 0 stays set, needRedirect counts as absent and
        // takes its default.
        var mask0 = -1
        var needRedirect: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    needRedirect = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present even when its value is null,
                    // so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"needRedirect":true}, mask0 becomes -1 and ~1 = 0xfffffffe, which takes the direct
        // path; for {}, mask0 stays -1 and the reflective path is used.
        return if (mask0 == 0xfffffffe.toInt()) {
            GooglePayPaymentResponse(
                    needRedirect = needRedirect
            )
        } else {
            // Concurrent calls may each look up the constructor, but every lookup yields the same
            // signature, so whichever reference is stored last works.
            val localConstructor: Constructor<GooglePayPaymentResponse> =
                    this.constructorRef ?:
                            GooglePayPaymentResponse::class.java.getDeclaredConstructor(
                                    Boolean::class.javaObjectType,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
            // The arguments are the parsed value, the mask that says which parameters take their
            // defaults, and null in the marker slot.
            localConstructor.newInstance(
                    needRedirect,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GooglePayPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("needRedirect")
        nullableBooleanAdapter.toJson(writer, value_.needRedirect)
        writer.endObject()
    }
}
