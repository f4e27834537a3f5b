/*
 * Converts ServerSettings.Benefits to and from JSON with Moshi, using one nullable String adapter
 * for all four texts. fromJson records in a bitmask which keys appeared. When all four did, it
 * builds the object directly; otherwise it uses a cached reflective defaults constructor, so
 * absent texts become empty strings. toJson writes the four names in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerSettings_BenefitsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerSettings.Benefits>() {

    /**
     * The position in this list is both the selectName index matched in fromJson and the bit
     * cleared in mask0.
     */
    private val options = JsonReader.Options.of("beneficiary_text_title", "beneficiary_text", "beneficiary_not_available_text_title",
            "beneficiary_not_available_text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "beneficiary_text_title")

    /**
     * Cached after the first partial object is decoded, and volatile so other threads see it once
     * stored.
     */
    @Volatile
    private var constructorRef:Constructor<ServerSettings.Benefits>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ServerSettings.Benefits").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerSettings.Benefits? {
        // A key given as JSON null stays null here but still clears its bit, so that text becomes
        // null rather than an empty string.
        var beneficiary_text_title:String? = null
        var beneficiary_text:String? = null
        var beneficiary_not_available_text_title:String? = null
        var beneficiary_not_available_text:String? = null
        // each bit still set marks a property that was absent and takes its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks an unrecognised name, whose name and value are both skipped;
            // for a repeated key the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    beneficiary_text_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    beneficiary_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    beneficiary_not_available_text_title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    beneficiary_not_available_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Having all four keys clears the low four bits, turning -1 into 0xfffffff0. With only
        // beneficiary_text present the mask is 0xfffffffd, so the constructor path runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            ServerSettings.Benefits(beneficiary_text_title, beneficiary_text, beneficiary_not_available_text_title, beneficiary_not_available_text)
        } else {
            // The synthetic constructor takes the four strings, then the Int mask, then a
            // DefaultConstructorMarker slot passed as null.
            val localConstructor:Constructor<ServerSettings.Benefits> = this.constructorRef ?:
            ServerSettings.Benefits::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, 
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
                this.constructorRef = it 
            }
            // In that example bits 0, 2 and 3 stay set, so both titles and
            // beneficiary_not_available_text get an empty string while beneficiary_text keeps the
            // value read.
            localConstructor.newInstance(
                    beneficiary_text_title, beneficiary_text, beneficiary_not_available_text_title, beneficiary_not_available_text, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, benefits: ServerSettings.Benefits?) {
        // Null input throws, so writing null requires wrapping this adapter with nullSafe().
        if (benefits == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beneficiary_text_title")
        nullableStringAdapter.toJson(writer, benefits.beneficiary_text_title)
        writer.name("beneficiary_text")
        nullableStringAdapter.toJson(writer, benefits.beneficiary_text)
        writer.name("beneficiary_not_available_text_title")
        nullableStringAdapter.toJson(writer, benefits.beneficiary_not_available_text_title)
        writer.name("beneficiary_not_available_text")
        nullableStringAdapter.toJson(writer, benefits.beneficiary_not_available_text)
        writer.endObject()
    }
}
