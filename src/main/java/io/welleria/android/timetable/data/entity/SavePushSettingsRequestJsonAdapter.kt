/*
 * Converts SavePushSettingsRequest to and from a six-field JSON object with Moshi. fromJson
 * matches names against a prebuilt options table and keeps each value in a nullable local. It
 * builds the request only after the object closes. toJson writes every field through one shared
 * Boolean adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavePushSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavePushSettingsRequest>() {
    /**
     * Index order must match the when branches in fromJson: position 0 is allPushes, through 5 for
     * otherPush.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allPushes", "timetablePush",
            "settingsPush", "infoPush", "newsPush", "otherPush")

    /**
     * One adapter, looked up once at construction, serves all six Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "allPushes")


    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SavePushSettingsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SavePushSettingsRequest {
        // Null marks a field not yet seen, so a missing key can be told apart from a false value.
        var allPushes: Boolean? = null
        var timetablePush: Boolean? = null
        var settingsPush: Boolean? = null
        var infoPush: Boolean? = null
        var newsPush: Boolean? = null
        var otherPush: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that key and its value are
            // skipped, so unknown fields are ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a field throws here instead of counting as absent.
                0 -> allPushes = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allPushes", "allPushes", reader)
                1 -> timetablePush = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timetablePush", "timetablePush",
                        reader)
                2 -> settingsPush = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("settingsPush", "settingsPush",
                        reader)
                3 -> infoPush = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("infoPush", "infoPush", reader)
                4 -> newsPush = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("newsPush", "newsPush", reader)
                5 -> otherPush = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("otherPush", "otherPush", reader)
            }
        }
        reader.endObject()
        // Any field still null after the object closes was absent, and that throws. For example,
        // an object holding only allPushes fails on timetablePush.
        return SavePushSettingsRequest(
                allPushes = allPushes ?: throw Util.missingProperty("allPushes", "allPushes", reader),
                timetablePush = timetablePush ?: throw Util.missingProperty("timetablePush", "timetablePush",
                reader),
                settingsPush = settingsPush ?: throw Util.missingProperty("settingsPush", "settingsPush",
                reader),
                infoPush = infoPush ?: throw Util.missingProperty("infoPush", "infoPush", reader),
                newsPush = newsPush ?: throw Util.missingProperty("newsPush", "newsPush", reader),
                otherPush = otherPush ?: throw Util.missingProperty("otherPush", "otherPush", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: SavePushSettingsRequest?) {
        // A null request cannot be written, and the message points to nullSafe() for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six fields are always written, in declaration order.
        writer.beginObject()
        writer.name("allPushes")
        booleanAdapter.toJson(writer, value_.allPushes)
        writer.name("timetablePush")
        booleanAdapter.toJson(writer, value_.timetablePush)
        writer.name("settingsPush")
        booleanAdapter.toJson(writer, value_.settingsPush)
        writer.name("infoPush")
        booleanAdapter.toJson(writer, value_.infoPush)
        writer.name("newsPush")
        booleanAdapter.toJson(writer, value_.newsPush)
        writer.name("otherPush")
        booleanAdapter.toJson(writer, value_.otherPush)
        writer.endObject()
    }
}
