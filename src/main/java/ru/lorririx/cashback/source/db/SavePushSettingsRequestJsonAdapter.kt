/*
 * Serializes SavePushSettingsRequest to and from a flat JSON object of five boolean keys. A single
 * boolean adapter obtained from Moshi handles every key. Reading collects each key into a nullable
 * local and skips unknown keys, then requires all five. Writing emits all five in a fixed order.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavePushSettingsRequestJsonAdapter (
        moshi: Moshi
) : JsonAdapter<SavePushSettingsRequest>() {

    /**
     * The key positions fix the selectName indices 0 to 4 used in fromJson. Reordering this list
     * without changing the branches would assign values to the wrong flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bmsPush", "bmsNews",
            "bmsPersonalActions", "bmsPartners", "bmsOperations")

    /**
     * One adapter serves all five flags, even though it is requested under the bmsPush name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "bmsPush")

    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("SavePushSettingsRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): SavePushSettingsRequest {
        reader.beginObject()
        var bmsPush: Boolean? = null
        var bmsNews: Boolean? = null
        var bmsPersonalActions: Boolean? = null
        var bmsPartners: Boolean? = null
        var bmsOperations: Boolean? = null
        while (reader.hasNext()) {
            // Each known key must carry a boolean. A JSON null fails immediately with that key
            // named, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> bmsPush =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bmsPush",
                                "bmsPush", reader)
                1 -> bmsNews =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bmsNews",
                                "bmsNews", reader)
                2 -> bmsPersonalActions =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bmsPersonalActions", "bmsPersonalActions", reader)
                3 -> bmsPartners =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bmsPartners",
                                "bmsPartners", reader)
                4 -> bmsOperations =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bmsOperations", "bmsOperations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any flag never seen in the object leaves its local null and raises a missing-property
        // error. So a partial payload, such as one with only bmsPush and bmsNews, is rejected
        // rather than defaulted to false.
        return SavePushSettingsRequest(
                bmsPush = bmsPush ?: throw Util.missingProperty("bmsPush", "bmsPush", reader),
                bmsNews = bmsNews ?: throw Util.missingProperty("bmsNews", "bmsNews", reader),
                bmsPersonalActions = bmsPersonalActions ?: throw Util.missingProperty("bmsPersonalActions", "bmsPersonalActions", reader),
                bmsPartners = bmsPartners ?: throw Util.missingProperty("bmsPartners", "bmsPartners",
                        reader),
                bmsOperations = bmsOperations ?: throw Util.missingProperty("bmsOperations", "bmsOperations", reader))
    }

    /**
     * Rejects null up front. Every flag is written, including false ones, so the output always
     * carries all five keys.
     */
    override fun toJson(writer: JsonWriter, value_: SavePushSettingsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bmsPush")
        booleanAdapter.toJson(writer, value_.bmsPush)
        writer.name("bmsNews")
        booleanAdapter.toJson(writer, value_.bmsNews)
        writer.name("bmsPersonalActions")
        booleanAdapter.toJson(writer, value_.bmsPersonalActions)
        writer.name("bmsPartners")
        booleanAdapter.toJson(writer, value_.bmsPartners)
        writer.name("bmsOperations")
        booleanAdapter.toJson(writer, value_.bmsOperations)
        writer.endObject()
    }
}
