/*
 * Reads and writes CashBackSubscriptions as a JSON object with seven boolean fields, sharing one
 * Boolean adapter obtained from Moshi. fromJson walks the object's keys and matches each by its
 * index in the options list. It stores each value in a local and clears that field's bit in a
 * mask. If all seven were present it calls the primary constructor directly. Otherwise it uses the
 * Kotlin synthetic defaults constructor, looked up by reflection and cached in constructorRef, so
 * absent fields get the data class defaults. toJson writes all seven fields in a fixed order.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CashBackSubscriptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CashBackSubscriptions>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches 0 to
     * 6 and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushAction",
            "pushNewPartners",
            "pushPersonalAction",
            "operation",
            "emailAction",
            "news",
            "information")

    /**
     * A single adapter for non-null Boolean is reused for every field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pushAction")

    override fun toString(): String = "GeneratedJsonAdapter(CashBackSubscriptions)"

    override fun fromJson(reader: JsonReader): CashBackSubscriptions {
        var pushAction: Boolean = false
        var pushNewPartners: Boolean = false
        var pushPersonalAction: Boolean = false
        var operation: Boolean = false
        var emailAction: Boolean = false
        var news: Boolean = false
        var information: Boolean = false
        // Each bit still set marks a property absent from the JSON, which then takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key throws through Util.unexpectedNull
                    // instead of falling back to the default.
                    pushAction = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pushAction",
                            "pushAction", reader)
                    // Clearing bit 0 marks pushAction as supplied; the other branches clear bits 1
                    // to 6 in option order.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    pushNewPartners = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pushNewPartners",
                            "pushNewPartners", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    pushPersonalAction = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pushPersonalAction",
                            "pushPersonalAction", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    operation = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("operation",
                            "operation", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    emailAction = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emailAction", "emailAction", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    news = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("news", "news", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    information = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("information", "information", reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // With all seven bits cleared, -1 has its low seven bits zero, which is 0xffffff80. If
        // only "news" is missing, bit 5 stays set, mask is 0xffffffa0, and the reflective path
        // runs.
        if (mask == 0xffffff80.toInt()) {
            return CashBackSubscriptions(pushAction, pushNewPartners, pushPersonalAction, operation, emailAction, news, information)
        } else {
            // The synthetic constructor takes the seven values, the mask and a marker, and
            // replaces each argument whose mask bit is set with the declared default. It is looked
            // up on first need and then reused.
            @Suppress("UNCHECKED_CAST") val constructor: Constructor<CashBackSubscriptions> =
                    this.constructorRef ?: CashBackSubscriptions::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Boolean.TYPE,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter slot.
            val result: CashBackSubscriptions = constructor.newInstance(pushAction,
                    pushNewPartners, pushPersonalAction,
                    operation, emailAction, news, information, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: CashBackSubscriptions?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; to allow null, wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushAction")
        booleanAdapter.toJson(writer, value_.pushAction)
        writer.name("pushNewPartners")
        booleanAdapter.toJson(writer, value_.pushNewPartners)
        writer.name("pushPersonalAction")
        booleanAdapter.toJson(writer, value_.pushPersonalAction)
        writer.name("operation")
        booleanAdapter.toJson(writer, value_.operation)
        writer.name("emailAction")
        booleanAdapter.toJson(writer, value_.emailAction)
        writer.name("news")
        booleanAdapter.toJson(writer, value_.news)
        writer.name("information")
        booleanAdapter.toJson(writer, value_.information)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race on first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CashBackSubscriptions>? = null
}
